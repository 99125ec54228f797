package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

/**
 * Binding holding one ProgressBar. ProgressContainerBindingImpl leaves setup() empty.
 */
public abstract class ProgressOnlyBinding extends ViewDataBinding {

  public final ProgressBar progressBar;

  public ProgressOnlyBinding(View root, ProgressBar progressBar) {
    super(null, root, 0);
    this.progressBar = progressBar;
  }
  public abstract void setup();

  /** The progress indicator, under the name the start screen uses. */
  public ProgressBar getProgress() {
    return progressBar;
  }
}
