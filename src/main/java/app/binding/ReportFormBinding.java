/*
 * Screen with a spinner selection block and a submit layout: five tappable views route through one
 * onClick by case number, either to activity navigation, to showing the footer, or to starting the
 * request on the fragment's view model. The constructor maps eleven slots, passes the selection
 * layout, spinner and submit layout to SpinnerBarBinding, creates the five listeners and sets bit
 * 0x4, and executeBindings attaches the listeners only for that bit. setActivity (0x2) and
 * setViewModel (0x1) just store their object, since every click case reads it at tap time.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.callback.ClickListener;
import app.model.Result;
import app.profile.SecessionFragment;
import app.util.AppHelper;
import app.viewmodel.SecessionExecuteLoader;
import app.viewmodel.SecessionViewModel;
import kotlin.jvm.internal.Intrinsics;
import net.mivalix.R;
import net.mivalix.view.ui.MainActivity;

public final class ReportFormBinding extends SpinnerBarBinding implements ClickListener.ClickHandler {
  public static final SparseIntArray sIdsToViews;

  static {
    SparseIntArray i = new SparseIntArray();
    i.put(R.id.header, 6);
    // selectLayout, spinner and submitLayout land in slots 7, 9 and 10, the three the constructor
    // passes to the base class; header and title fill slots 6 and 8.
    i.put(R.id.selectLayout, 7);
    i.put(R.id.title, 8);
    i.put(R.id.spinner, 9);
    i.put(R.id.submitLayout, 10);
    sIdsToViews = i;
  }

  public final ImageView iconBack;
  public final ImageView iconNext;
  public final TextView textLeft;
  public final TextView textRight;
  /**
   * Each listener carries one case number, set in the constructor: back 1, next 2, left 3, label
   * 4, status 5.
   */
  public final ClickListener labelClickListener;
  public final ClickListener statusClickListener;
  public final TextView textStatus;
  public final ClickListener nextClickListener;
  public final ClickListener leftClickListener;
  public final ClickListener backClickListener;
  /**
   * Bits: 0x1 view model, 0x2 activity, 0x4 full rebind; the value -1 has all of them set until
   * the constructor assigns 0x4.
   */
  public long mDirtyFlags = -1;

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    // Only a full rebind attaches the five listeners; the new activity and view model bits leave
    // them as they are.
    if ((dirtyFlags & 0x4L) != 0) {
        this.iconBack.setOnClickListener(backClickListener);
        this.iconNext.setOnClickListener(nextClickListener);
        this.textLeft.setOnClickListener(leftClickListener);
        this.textRight.setOnClickListener(labelClickListener);
        this.textStatus.setOnClickListener(statusClickListener);
    }
  }

  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
      switch (sourceId) {
        // Case 1 comes from iconBack and goes back through the activity; nothing happens before
        // setActivity.
        case 1: {
          // localize variables for thread safety
          // activity != null
          MainActivity activityJavaLangObjectNull = this.activity;
          boolean activityJavaLangObjectNullactivityJavaLangObjectNull = (activityJavaLangObjectNull) != (null);
          // activity != null
          if (activityJavaLangObjectNullactivityJavaLangObjectNull) {

            activityJavaLangObjectNull.handleBackNavigation();

          }
          break;
        }
        // Cases 2 (iconNext) and 4 (textRight) both open the account screen through the activity.
        case 2: {
          // localize variables for thread safety
          // activity != null
          MainActivity activityJavaLangObjectNull = this.activity;
          boolean activityJavaLangObjectNullactivityJavaLangObjectNull = (activityJavaLangObjectNull) != (null);
          // activity != null
          if (activityJavaLangObjectNullactivityJavaLangObjectNull) {

            activityJavaLangObjectNull.showAccountFragment();

          }
          break;
        }
        // The left tap hides the selection block and shows the footer. It does nothing without a
        // viewModel.
        case 3: {
          // localize variables for thread safety
          // viewModel != null
          SecessionFragment viewModelJavaLangObjectNull = this.viewModel;
          boolean viewModelJavaLangObjectNullviewModelJavaLangObjectNull = (viewModelJavaLangObjectNull) != (null);
          // viewModel != null
          if (viewModelJavaLangObjectNullviewModelJavaLangObjectNull) {
            // viewModel.binding.selectLayout.setVisibility(View.GONE)
            viewModelJavaLangObjectNull.binding.selectLayout.setVisibility(View.GONE);

            // viewModel.binding.footer.setVisibility(View.VISIBLE)
            viewModelJavaLangObjectNull.binding.footer.setVisibility(View.VISIBLE);

          }
          break;
        }
        case 4: {
          // localize variables for thread safety
          // activity != null
          MainActivity activityJavaLangObjectNull = this.activity;
          boolean activityJavaLangObjectNullactivityJavaLangObjectNull = (activityJavaLangObjectNull) != (null);
          // activity != null
          if (activityJavaLangObjectNullactivityJavaLangObjectNull) {

            activityJavaLangObjectNull.showAccountFragment();

          }
          break;
        }
        // Case 5 comes from textStatus and starts the request for the currently selected index.
        case 5: {
          // localize variables for thread safety
          // viewModel != null
          SecessionFragment viewModelJavaLangObjectNull = this.viewModel;
          boolean viewModelJavaLangObjectNullviewModelJavaLangObjectNull = (viewModelJavaLangObjectNull) != (null);
          // viewModel != null
          if (viewModelJavaLangObjectNullviewModelJavaLangObjectNull) {
            // viewModel.viewModel
            SecessionViewModel viewModelViewModel = viewModelJavaLangObjectNull.getViewModel();
            // viewModel.selectedIndex
            int viewModelSelectedIndex = viewModelJavaLangObjectNull.selectedIndex;
            // viewModel.uiState value
            Object viewModelResultStateGet = viewModelViewModel.uiState.getValue();
            // The shared Loading instance is both the guard value and the value that gets stored;
            // areEqual also accepts a null state, which counts as not loading.
            Result.Loading loading = Result.Loading.instance;
            // a request is already running
            if (Intrinsics.areEqual(viewModelResultStateGet, loading)) {
              break;
            }
            // Loading is handed to uiState before the launch. A second tap while this request
            // is pending then hits the break above and starts no duplicate.
            viewModelViewModel.uiState.setValue(loading);

            viewModelViewModel.execute(viewModelSelectedIndex);

          }
          break;
        }
        // Unknown case numbers do nothing.
        default: {
          break;
        }
      }

  }

  public ReportFormBinding(View root) {
    // Eleven slots; the constructor reads slots 0 to 5 directly and slots 7, 9 and 10 for the base
    // class.
    this(root, ViewDataBinding.mapBindings(null, root, 11, null, sIdsToViews));
  }

  private ReportFormBinding(View root, Object[] bindings) {
    super(root, (RelativeLayout) bindings[7], (Spinner) bindings[9], (LinearLayout) bindings[10]);
    ((RelativeLayout) bindings[0]).setTag(null);
    this.iconBack = (ImageView) bindings[1];
    this.iconBack.setTag(null);
    this.iconNext = (ImageView) bindings[2];
    this.iconNext.setTag(null);
    this.textLeft = (TextView) bindings[3];
    this.textLeft.setTag(null);
    this.textRight = (TextView) bindings[4];
    this.textRight.setTag(null);
    this.textStatus = (TextView) bindings[5];
    this.textStatus.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // listeners
    this.labelClickListener = new ClickListener(this, 4);
    this.statusClickListener = new ClickListener(this, 5);
    this.nextClickListener = new ClickListener(this, 2);
    this.leftClickListener = new ClickListener(this, 3);
    this.backClickListener = new ClickListener(this, 1);
    synchronized(this) {
        // 0x4 marks the first full bind, so the pending pass attaches the listeners.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // Returns true while any bit is set, including the 0x1 and 0x2 bits that the bind pass
      // clears without acting on them.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void setActivity(MainActivity activity) {
      // The next click sees the new activity even before a rebind, because onClick reads this
      // field directly.
      this.activity = activity;
      synchronized (this) {
          mDirtyFlags |= 0x2L;
      }
      this.notifyChange();
      this.requestRebind();
  }

  @Override
  public final void setViewModel(SecessionFragment viewModel) {
      // Cases 3 and 5 read this fragment at tap time, and while it is null they do nothing.
      this.viewModel = viewModel;
      synchronized (this) {
          mDirtyFlags |= 0x1L;
      }
      this.notifyChange();
      this.requestRebind();
  }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites pending 0x1 and 0x2 with 0x4, the only bit the bind pass acts on.
            mDirtyFlags = 0x4L;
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
