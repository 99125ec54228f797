/*
 * Base binding with no views or variables beyond its root; subclasses supply onRefresh.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyBaseBinding extends ViewDataBinding {

  public EmptyBaseBinding(View _root) {
    super(null, _root, 0);

  }

  public abstract void onRefresh();
}
