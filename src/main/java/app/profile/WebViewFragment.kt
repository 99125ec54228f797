/*
 * Shows the page at the ARG_URL argument in a WebView with JavaScript and pinch zoom enabled. It
 * shows the activity's progress view and passes the activity to the binding. Navigation stays
 * inside the view through NoNavigationWebViewClient. WebView state is written to the
 * saved-instance bundle and restored from it when the view is recreated.
 */
package app.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.binding.WebBinding
import net.mivalix.R
import net.mivalix.view.ui.MainActivity

class WebViewFragment : Fragment() {
    lateinit var binding : WebBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_web_view,container,false)
        binding.setup()
        binding.setActivity(activity as MainActivity)
        (activity as MainActivity).showProgressView()

        savedInstanceState?.let {
            // Restores the history saved by onSaveInstanceState when the fragment is recreated.
            binding.webView.restoreState(it)
        }
        binding.webView.settings.apply {
            javaScriptEnabled = true
            setSupportZoom(true)
            builtInZoomControls = true
            // Pinch zoom works, but the on-screen zoom buttons stay hidden.
            displayZoomControls = false

            // An HTTPS page will not load HTTP subresources.
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }
        binding.webView.webViewClient = NoNavigationWebViewClient()
        binding.webView.loadUrl(
            requireArguments().getString("ARG_URL","")
        )
        return binding.root
    }
    override fun onSaveInstanceState(bundle: Bundle) {
        binding.webView.saveState(bundle)
    }
    companion object
}
