/*
 * Base binding for a screen built around one RecyclerView, holding the main activity that
 * subclasses receive through setActivity.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.mivalix.view.ui.MainActivity;

public abstract class RecyclerBaseBinding extends ViewDataBinding {
  public MainActivity activity;

  public final RecyclerView recyclerView;

  public RecyclerBaseBinding(View _root, RecyclerView recyclerView) {
      super(null, _root, 0);
      this.recyclerView = recyclerView;

  }

  public abstract void onRefresh();

  public abstract void setActivity(MainActivity activity);
}
