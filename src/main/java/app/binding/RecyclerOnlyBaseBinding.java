/*
 * Base binding that keeps only the root view, with no binding component and zero observed fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RecyclerOnlyBaseBinding extends ViewDataBinding {
    public RecyclerOnlyBaseBinding(View paramView) {
        super(null, paramView, 0);
    }
}
