/*
 * Holds one text view, also exposed as startButton, and a FinishRegistrationFragment variable
 * named viewModel that a subclass sets.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.profile.FinishRegistrationFragment;

public abstract class SingleTextBinding extends ViewDataBinding {
  public final TextView startButton;

  public final TextView textView;

  public FinishRegistrationFragment viewModel;

  public SingleTextBinding(View root, TextView textView) {
    super(null, root, 0);
    this.textView = textView;
      // startButton and textView are the same view object.
      this.startButton = this.textView;
}

  public abstract void setViewModel(@Nullable FinishRegistrationFragment viewModel);

}
