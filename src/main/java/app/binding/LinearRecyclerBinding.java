/*
 * Abstract base for a layout with a LinearLayout and a RecyclerView, plus the MainActivity that
 * subclasses bind through setActivity.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.mivalix.view.ui.MainActivity;

public abstract class LinearRecyclerBinding
  extends ViewDataBinding
{
  /**
   * Assigned from layout in the constructor, so both names refer to one object.
   */
  public final LinearLayout secessionLayout;
  public MainActivity activity;
  public final LinearLayout layout;
  public final RecyclerView recyclerView;
  
  public LinearRecyclerBinding(View paramView, LinearLayout paramLinearLayout, RecyclerView paramRecyclerView)
  {
    super(null, paramView, 0);
    this.layout = paramLinearLayout;
    this.recyclerView = paramRecyclerView;
      this.secessionLayout = this.layout;
}
  
  public abstract void setActivity(MainActivity paramMainActivity);
  
  public abstract void onRebind();
}
