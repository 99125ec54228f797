/*
 * Base binding for a screen with both a RecyclerView and a WebView, holding the main activity that
 * setActivity stores; subclasses supply onRefresh.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.mivalix.view.ui.MainActivity;

public abstract class WebBannerBaseBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public MainActivity activity;

  public final WebView webView;

  public WebBannerBaseBinding(View _root, RecyclerView recyclerView, WebView webView) {
      super(null, _root, 0);
      this.recyclerView = recyclerView;
      this.webView = webView;

  }

  public abstract void onRefresh();

  public abstract void setActivity(MainActivity activity);
}
