/*
 * Binds an image inside a card dialog so that tapping the image dismisses the dialog owned by the
 * view model. The constructor maps the views, creates one ClickListener and sets bit 0x2, and
 * executeBindings then attaches that listener to the image. onClick reads the view model at tap
 * time, so setViewModel only has to store it.
 */
package app.binding;

import android.app.Dialog;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.dialog.ImageDialogFragment;
import app.callback.ClickListener;
import net.mivalix.R;

public final class DialogCardBinding extends ImageBinding2 implements ClickListener.ClickHandler {

  /**
   * Maps the cardView id to slot 2 of the array that mapBindings fills.
   */
  public static final SparseIntArray sIdsToViews;

  static {
    SparseIntArray i = new SparseIntArray();
    i.put(R.id.cardView, 2);
    sIdsToViews = i;
  }

  public final ClickListener clickListener;
  /**
   * Bit 0x1 marks a new view model and 0x2 a full rebind; only 0x2 makes executeBindings do any
   * work.
   */
  public long mDirtyFlags = -1;

  @Override
  public final void onClick(int i, View view) {
      // localize variables for thread safety
      // viewModel != null
      ImageDialogFragment viewModelJavaLangObjectNull = viewModel;
      boolean viewModelJavaLangObjectNullviewModelJavaLangObjectNull = (viewModelJavaLangObjectNull) != (null);
      // viewModel != null
      if (viewModelJavaLangObjectNullviewModelJavaLangObjectNull) {
          // viewModel.mDialog
          Dialog viewModelDialog = viewModelJavaLangObjectNull.getDialog();
          if (viewModelDialog != null) {
              viewModelDialog.dismiss();
          }
      }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the flags under the lock, so a flag set during this pass is kept for the
    // next pass and not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    // Only a full rebind attaches the listener; a new view model alone needs nothing here because
    // onClick reads it when tapped.
    if ((dirtyFlags & 0x2L) != 0) {
        image.setOnClickListener(clickListener);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void setViewModel(ImageDialogFragment viewModel) {
      this.viewModel = viewModel;
      synchronized (this) {
          mDirtyFlags |= 0x1L;
      }
      this.notifyChange();
      this.requestRebind();
  }

  public DialogCardBinding(View root) {
    this(root, ViewDataBinding.mapBindings(null, root, 3, null, sIdsToViews));
  }

  private DialogCardBinding(View root, Object[] bindings) {
    super(root, (ImageView) bindings[1]);
    this.image.setTag(null);
    ((RelativeLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // listeners
    this.clickListener = new ClickListener(this, 1);
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
