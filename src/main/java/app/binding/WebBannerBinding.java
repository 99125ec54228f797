/*
 * Exposes a recycler view, a web view and the MainActivity variable. setActivity and setup are
 * left to subclasses, and WebBannerBindingImpl implements setup as empty.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.mivalix.view.ui.MainActivity;

public abstract class WebBannerBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public final WebView webBanner;

    public MainActivity activity;

    public WebBannerBinding(View root0, RecyclerView recyclerView, WebView webBanner) {
        super(null, root0, 0);
        this.recyclerView = recyclerView;
        this.webBanner = webBanner;
    }

    public abstract void setActivity(@Nullable MainActivity activity);

    public abstract void setup();

}
