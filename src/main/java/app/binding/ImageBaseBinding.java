/*
 * Base binding that holds a single image view under its root and has no variables of its own.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageBaseBinding extends ViewDataBinding {
  public final ImageView image;

  public ImageBaseBinding(View _root, ImageView image) {
      super(null, _root, 0);
      this.image = image;

  }
}
