/*
 * Shows a web page in a WebView and closes itself as soon as that page tries to navigate. The page
 * is either a news address built from a one-time key in shared preferences, or the ARG_URL
 * argument. Both navigation callbacks go through handleUrlLoading, which removes the fragment
 * before it opens the target.
 */
package app.profile

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.binding.WebBinding2
import app.viewmodel.UserProfileViewModel
import net.mivalix.R
import net.mivalix.view.ui.MainActivity

class WebViewFragment2 : Fragment() {
  private lateinit var binding: WebBinding2

  private val viewModel: UserProfileViewModel by viewModels()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_web_view_window, container, false)
    binding.webFragment = this

    savedInstanceState?.let { bundle ->
      binding.webView.restoreState(bundle)
    }

    with(binding.webView.settings) {
      javaScriptEnabled = true
      setSupportZoom(true)
      setBuiltInZoomControls(true)
      setDisplayZoomControls(false)
      // Zoom works by pinch only with the on-screen controls hidden, and HTTP resources are never
      // loaded into HTTPS pages.
      mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
    }

    binding.webView.webViewClient = object : WebViewClient() {
      @Suppress("DEPRECATION")
      override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean =
        handleUrlLoading(url)

      override fun shouldOverrideUrlLoading(
        view: WebView,
        request: WebResourceRequest?
      ): Boolean = handleUrlLoading(request?.url.toString())
    }

    val url: String =
      if (requireArguments().getBoolean("ARG_IS_NEWS_WINDOW", false)) {
        "https://app.service.example/" + "articles/getAndroidInformations/?id=" +
            viewModel.sharedPrefs.getString(viewModel.application, "ONETIME_KEY")
      } else requireArguments().getString("ARG_URL", "")

    binding.webView.loadUrl(url)

    return binding.root
  }

  private fun handleUrlLoading(sUrl: String?): Boolean {
    return when {
      // Returning true cancels the WebView's own navigation, while a null or blank URL returns
      // false and lets the WebView continue.
      !sUrl.isNullOrBlank() -> {
        parentFragmentManager.beginTransaction()
          .remove(this@WebViewFragment2)
          .commit()

        when {
          URLUtil.isValidUrl(sUrl) ->
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(sUrl)))

          // Only this exact string returns to the initial fragment; other targets that are not
          // valid URLs just close the fragment.
          sUrl == "app://viewType=1" ->
            (activity as MainActivity).showInitialFragment()
        }

        true
      }

      else -> false
    }
  }

  override fun onSaveInstanceState(outState: Bundle) {
    // Saves WebView state into the bundle that onCreateView passes to restoreState after the
    // fragment is recreated.
    binding.webView.saveState(outState)
  }

  companion object {

    val TAG: String = WebViewFragment2::class.java.simpleName
  }
}
