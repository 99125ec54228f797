/*
 * Holds a list, a swipe-refresh container and a web view for a screen tied to both a MainActivity
 * and a SearchListFragment. Subclasses store these through setActivity and setModel. The getters
 * give the web view and the list under second names.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.profile.SearchListFragment;
import net.mivalix.view.ui.MainActivity;

public abstract class WebRefreshBinding extends ViewDataBinding {
    public final RecyclerView list;

    public final SwipeRefreshLayout refreshLayout;

    public final WebView webView;

    public MainActivity activity;

    public SearchListFragment model;

    /**
     * Arguments come in list, refresh container, web view order.
     */
    public WebRefreshBinding(View view, RecyclerView listRecycler, SwipeRefreshLayout swipeRefreshLayout, WebView webView) {
        super(null, view, 0);
        this.list = listRecycler;
        this.refreshLayout = swipeRefreshLayout;
        this.webView = webView;
    }

    public abstract void setActivity(MainActivity activity);

    public abstract void setModel(SearchListFragment fragment);

    /** The campaign banner, under the name the banner observer uses. */
    public WebView getWebBanner() {
        return webView;
    }

    /**
     * Returns the same view as list.
     */
    public RecyclerView getRecyclerView() {
        return list;
    }
}
