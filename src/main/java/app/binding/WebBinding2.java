/*
 * Abstract base holding a WebView and the WebViewFragment2 that WebContentBinding removes when its
 * close image is clicked.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import app.profile.WebViewFragment2;

public abstract class WebBinding2
  extends ViewDataBinding
{
  public WebViewFragment2 webFragment;
  public final WebView webView;
  
  public WebBinding2(View paramView, WebView paramWebView)
  {
    super(null, paramView, 0);
    this.webView = paramWebView;
  }
  
  public abstract void setWebFragment(WebViewFragment2 paramWebViewFragment2);
}
