/*
 * Abstract base that exposes one RecyclerView and leaves refreshRecycler to subclasses.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding2
  extends ViewDataBinding
{
  public final RecyclerView recyclerView;
  
  public RecyclerBinding2(View paramView, RecyclerView paramRecyclerView)
  {
    super(null, paramView, 0);
    this.recyclerView = paramRecyclerView;
  }
  
  public abstract void refreshRecycler();
}
