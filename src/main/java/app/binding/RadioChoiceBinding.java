/*
 * Abstract base for a choice dialog with custom and open radio buttons, a RecyclerView, and the
 * RadioChoiceFragment set through setRadioChoiceFragment.
 */
package app.binding;

import android.view.View;
import android.widget.RadioButton;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.profile.RadioChoiceFragment;

public abstract class RadioChoiceBinding
  extends ViewDataBinding
{
  /**
   * RadioChoiceDialogBinding reads this on each click and copies it into its radio-group listener
   * during executeBindings.
   */
  public RadioChoiceFragment fragment;
  public final RadioButton customRadio;
  public final RadioButton openRadio;
  public final RecyclerView recyclerView;
  
  public RadioChoiceBinding(View paramView, RadioButton paramRadioButton1, RadioButton paramRadioButton2, RecyclerView paramRecyclerView)
  {
    super(null, paramView, 0);
    this.customRadio = paramRadioButton1;
    this.openRadio = paramRadioButton2;
    this.recyclerView = paramRecyclerView;
  }
  
  public abstract void setRadioChoiceFragment(RadioChoiceFragment paramRadioChoiceFragment);
}
