package app.binding;

import android.view.View;
import android.webkit.WebView;

/**
 * Binding for a layout that holds only a WebView. It has no variables, so executeBindings() only clears the
 * flags.
 */
public final class WebViewBinding extends WebOnlyBinding {
	
	public long dirtyFlags = -1L;
	
	public WebViewBinding(View root) {
		// The root is the WebView itself, so the one-slot array from mapBindings holds just that
		// view at slot 0.
		super(root, (WebView)mapBindings(null, root, 1, null, null)[0]);
		webView.setTag(null);
		root.setTag(net.mivalix.R.id.dataBinding, this);
		synchronized (this) {
			// Bit 2 marks the initial pass, and once executeBindings clears it, hasPendingBindings
			// returns false until invalidateAll sets it again.
			dirtyFlags = 2L;
		}
		requestRebind();
	}
	
	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if(dirtyFlags != 0) return true;
		}
		return false;
	}
	
	@Override
	public final void setup() {
	}
	
	@Override
	public final void executeBindings() {
		synchronized (this) {
			dirtyFlags = 0L;
		}
	}

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns false for every id because this binding declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
