/*
 * Exposes a single web view and leaves setup to subclasses. It declares no variables.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

public abstract class WebOnlyBinding extends ViewDataBinding {

    public final WebView webView;

    public WebOnlyBinding(View root, WebView webView) {
        super(null, root, 0);
        this.webView = webView;
    }
    public abstract void setup();
}
