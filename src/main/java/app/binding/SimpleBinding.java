/*
 * Minimal binding base that holds only its root view and makes subclasses implement onBind.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleBinding extends ViewDataBinding {
    public SimpleBinding(View view) {
        super(null, view, 0);
    }

    public abstract void onBind();
}
