/*
 * Abstract binding for a layout with a single WebView that holds the main activity, and whose
 * subclasses implement setActivity and setup.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import net.mivalix.view.ui.MainActivity;

public abstract class WebBinding extends ViewDataBinding {
	
	public final WebView webView;
	
	public MainActivity activity;
	
	public WebBinding(View root, WebView webView) {
		super(null, root, 0);
		this.webView = webView;
	}
	
	public abstract void setActivity(MainActivity paramMainActivity);
	
	public abstract void setup();
}
