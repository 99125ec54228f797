/*
 * Keeps navigation inside the WebView: both overloads, the request one and the pre-24 string one,
 * return false, so the WebView loads each clicked URL itself.
 */
package app.profile

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class NoNavigationWebViewClient : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?)
    : Boolean {
        return false
    }
    // APIレベル24未満用
    @Suppress("DEPRECATION")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return false
    }
}
