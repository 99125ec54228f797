package app.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.binding.WebOnlyBinding
import net.mivalix.R
import net.mivalix.view.ui.MainActivity

/**
 * Shows the tutorial web page in a WebView and hides the activity's progress view. A custom client
 * intercepts one app-scheme URL and swaps this screen for MyPageFragment. Every other URL loads
 * inside the WebView. The page address carries the app's package name as a query parameter.
 */
class TutorialFragment : Fragment() {
    lateinit var binding : WebOnlyBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_tutorial,container,false)
        binding.setup()
        (activity as MainActivity).hideProgressView()
        binding.webView.webViewClient = object:WebViewClient() {
            // Returns true only for the exact app-scheme URL, after replacing the container with
            // MyPageFragment, so the WebView does not try to load that scheme. Blank or other URLs
            // return false and load normally.
            fun handleUrl(url : String) : Boolean = if(url.isBlank()) {
                false
            }
            else if(url=="app://viewType=1") {
                parentFragmentManager.beginTransaction().apply {
                    this.replace(R.id.container,MyPageFragment())
                    this.commit()
                }
                true
            }
            else {
                false
            }
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ) : Boolean = handleUrl(request?.url.toString())
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                url: String?
            ) : Boolean = handleUrl(url.toString())
        }
        val url = "https://app.example/tutorials/?app_cd=${requireActivity().packageName}"
        binding.webView.loadUrl(url)
        return binding.root
    }

    companion object
}
