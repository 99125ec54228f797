/*
 * Binds the main layout to a MainActivity and sends taps on the three footer menu items to
 * clickNaviMenu. The constructor maps fourteen slots, clears tags on the root and menu layouts,
 * registers itself on the root view and sets flag 0x2. The first executeBindings then attaches the
 * three ClickListeners. setActivity stores the activity and sets 0x1, which executeBindings
 * ignores, because onClick reads the activity when a tap arrives.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import net.mivalix.R;
import net.mivalix.view.ui.MainActivity;

import app.callback.ClickListener;

public final class MainActivityBindingImpl extends MainActivityBinding implements ClickListener.ClickHandler {

  /**
   * Slots 4 to 13 are found by these ids. Slots 0 to 3 hold the root and the three menu layouts
   * the constructor clears tags on.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.container, 4);
    sViewsWithIds.put(R.id.snackbarLayout, 5);
    sViewsWithIds.put(R.id.footerMenu, 6);
    sViewsWithIds.put(R.id.naviIconSearch, 7);
    sViewsWithIds.put(R.id.naviIconFavorite, 8);
    sViewsWithIds.put(R.id.naviIconMessage, 9);
    sViewsWithIds.put(R.id.naviTextMessage, 10);
    sViewsWithIds.put(R.id.iconUnread, 11);
    sViewsWithIds.put(R.id.frontContainer, 12);
    sViewsWithIds.put(R.id.progressBar, 13);
  }

  public final ClickListener clickListenerLeft;

  public final ClickListener clickListenerCenter;

  public final ClickListener clickListenerRight;

  public long dirtyFlags = -1;

  public MainActivityBindingImpl(View root) {
    // Fourteen slots cover indexes 0 to 13.
    this(root, ViewDataBinding.mapBindings(null, root, 14, null, sViewsWithIds));
  }

  private MainActivityBindingImpl(View root, Object[] bindings) {
    // Slot 1 becomes menuRight, slot 2 menuLeft and slot 3 menuCenter, and iconView is the
    // iconUnread view in slot 11.
    super(root, (LinearLayout) bindings[6], (ImageView) bindings[11], (RelativeLayout) bindings[2], (RelativeLayout) bindings[3], (RelativeLayout) bindings[1], (ProgressBar) bindings[13], (CoordinatorLayout) bindings[5]);
    FrameLayout container =
        (FrameLayout) bindings[4];
    FrameLayout frontContainer =
        (FrameLayout) bindings[12];
    ImageView naviIconFavorite =
        (ImageView) bindings[8];
    ImageView naviIconMessage =
        (ImageView) bindings[9];
    ImageView naviIconSearch =
        (ImageView) bindings[7];
    TextView naviTextMessage =
        (TextView) bindings[10];
    ((RelativeLayout) bindings[0]).setTag(null);

    this.menuCenter.setTag(null);
    this.menuLeft.setTag(null);

    this.menuRight.setTag(null);

    root.setTag(R.id.dataBinding, this);

    // The source ids are right 1, left 2 and center 3. All three onClick cases do the same thing,
    // so the ids only need to fall in 1 to 3.
    this.clickListenerCenter = new ClickListener(this, 3);
    this.clickListenerRight = new ClickListener(this, 1);
    this.clickListenerLeft = new ClickListener(this, 2);


    synchronized (this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final void onClick(int sourceId, View view) {
    // Every case passes the tapped view itself to clickNaviMenu. With no activity set, the tap is
    // ignored.
    switch(sourceId) {
      case 1: {
        final MainActivity activity = this.activity;

        boolean fromFragment = (activity != null);
        if (fromFragment) {
          activity.clickNaviMenu(view);
        }
        break;
      }
      case 2: {
        final MainActivity activity = this.activity;

        boolean fromFragment = (activity != null);
        if (fromFragment) {
          activity.clickNaviMenu(view);
        }
        break;
      }
      case 3: {
        final MainActivity activity = this.activity;

        boolean fromFragment = (activity != null);
        if (fromFragment) {
          activity.clickNaviMenu(view);
        }
        break;
      }
      default:
    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // The flags are taken and cleared under the lock, and only 0x2 attaches listeners.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    if ((dirtyFlags & 0x2L) != 0) {

      this.menuLeft.setOnClickListener(this.clickListenerLeft);
      this.menuCenter.setOnClickListener(this.clickListenerCenter);
      this.menuRight.setOnClickListener(this.clickListenerRight);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    // This also returns true after setActivity, although that pass binds nothing.
    synchronized (this) {
      if (this.dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }


  @Override
  public final void setActivity(@Nullable MainActivity activity) {
    // The activity is looked up at tap time, so replacing it needs no listener rebinding.
    this.activity = activity;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyChange();
    requestRebind();
  }



    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Rejects every id, so the activity is set through setActivity or the public field.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
