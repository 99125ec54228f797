/*
 * Binds the profile edit layout to a ModifyProfileFragment and routes its four clickable views to
 * that fragment. The constructor maps the layout's views into an array by index, registers itself
 * on the root and sets flag 0x2, so the first executeBindings attaches the four ClickListeners.
 * Each listener calls back into onClick with its source id. setFragment stores the fragment and
 * sets 0x1, which executeBindings never reads, so onClick uses whatever fragment is set when the
 * tap arrives. Case 4 gathers the fragment's profile entries, copies a picked image to the cache
 * and passes everything to the profile view model.
 */
package app.binding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import net.mivalix.R;

import app.model.MyProfile;
import app.text.FileCopier;
import app.viewmodel.UserProfileViewModel;
import app.callback.ClickListener;
import app.profile.ModifyProfileFragment;
import app.profile.MyProfileFragment;
import app.util.StringUtils;

public final class ImageRecyclerBindingImpl extends ImageRecyclerBinding implements ClickListener.ClickHandler {

  /**
   * Gives the array index at which mapBindings stores the view with each id: header at 5 and
   * recyclerView at 6. Indexes 0 to 4 are the views the constructor clears tags on.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.header, 5);
    sViewsWithIds.put(R.id.recyclerView, 6);
  }

  /**
   * The three text views come from slots 2, 3 and 4 and get listeners 2, 3 and 4 in
   * executeBindings.
   */
  public final TextView firstText;

  public final TextView secondText;

  public final TextView thirdText;

  /**
   * Listener source ids are imageView 1, firstText 2, secondText 3 and thirdText 4. They must
   * match the cases in onClick.
   */
  public final ClickListener clickListener1;

  public final ClickListener clickListener2;

  public final ClickListener clickListener3;

  public final ClickListener clickListener4;

  /**
   * Bit 0x2 means the click listeners still need attaching and 0x1 means the fragment was set. The
   * initial -1 marks every bit dirty until the constructor narrows it to 0x2.
   */
  public long dirtyFlags = -1;

  public ImageRecyclerBindingImpl(View root) {
    // Seven slots cover indexes 0 to 6, the highest index used here.
    this(root, ViewDataBinding.mapBindings(null, root, 7, null, sViewsWithIds));
  }

  private ImageRecyclerBindingImpl(View root, Object[] bindings) {
    // imageView comes from slot 1 and recyclerView from slot 6. The header in slot 5 is cast but
    // not kept.
    super(root, (ImageView) bindings[1], (RecyclerView) bindings[6]);
    RelativeLayout header =
        (RelativeLayout) bindings[5];
    this.imageView.setTag(null);
    ((RelativeLayout) bindings[0]).setTag(null);

    this.firstText = (TextView) bindings[2];
    this.firstText.setTag(null);
    this.secondText = (TextView) bindings[3];
    this.secondText.setTag(null);
    this.thirdText = (TextView) bindings[4];
    this.thirdText.setTag(null);

    root.setTag(R.id.dataBinding, this);

    this.clickListener2 = new ClickListener(this, 2);
    this.clickListener1 = new ClickListener(this, 1);
    this.clickListener3 = new ClickListener(this, 3);
    this.clickListener4 = new ClickListener(this, 4);


    synchronized (this) {
      // Setting 0x2 under the lock before requestRebind makes the first binding pass attach the
      // listeners.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final void onClick(int sourceId, View view) {
    // Each case copies the fragment field into a local once, so the null check and the call see
    // the same object. With no fragment set, a tap does nothing.
    switch(sourceId) {
      case 1: {
        final ModifyProfileFragment fragment = this.fragment;

        boolean fromFragment = (fragment != null);
        if (fromFragment) {
          fragment.goBack();
        }
        break;
      }
      case 2: {
        final ModifyProfileFragment fragment = this.fragment;

        boolean fromFragment = (fragment != null);
        if (fromFragment) {
          FragmentManager supportFragmentManager = fragment.getParentFragmentManager();
          // Replaces the container's content with a new MyProfileFragment and adds the transaction
          // to the back stack under ModifyProfileFragment.TAG, so going back returns to this
          // screen.
          androidx.fragment.app.FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();

          MyProfileFragment.Companion companion = MyProfileFragment.Companion;

          fragmentTransaction.replace(R.id.container, new MyProfileFragment());
          fragmentTransaction.addToBackStack(ModifyProfileFragment.TAG);

          fragmentTransaction.commit();

        }
        break;
      }
      case 3: {
        final ModifyProfileFragment fragment = this.fragment;

        boolean fromFragment = (fragment != null);
        if (fromFragment) {
          fragment.goBack();
        }
        break;
      }
      case 4: {
        final ModifyProfileFragment fragment = this.fragment;

        boolean fromFragment = (fragment != null);
        if (fromFragment) {
          String name = "";
          String address = "";
          String intro = "";
          String shift = "";
          String offer = "";
          int nurse = 0;
          int helper = 0;
          int certified = 0;
          String cachePath = "";
          String path = "";
          // Keeps the last value seen for each handled profileType. Types 3, 4 and any unlisted
          // type are skipped, and a type with no entry keeps its default of an empty string or 0.
          // For example, entries (1, "A") and (7, 2) give name "A" and nurse 2, with every other
          // value left at its default.
          for (MyProfile profile: (ArrayList<MyProfile>) fragment.myProfiles) {
            switch (profile.profileType) {
              case 1:
                name = profile.stringValue;
                break;
              case 2:
                address = profile.stringValue;
                break;
              case 5:
                shift = profile.stringValue;
                break;
              case 6:
                intro = profile.stringValue;
                break;
              case 7:
                nurse = profile.intValue;
                break;
              case 8:
                helper = profile.intValue;
                break;
              case 9:
                certified = profile.intValue;
                break;
              case 10:
                path = profile.stringValue;
                break;
              case 11:
                offer = profile.stringValue;
                break;
            }
          }
          // the picked image is copied into the cache and its cached path is registered
          if (!StringUtils.isBlank(path)) {
            FileCopier copier = new FileCopier();
            // If the copy fails, cachePath stays empty and the profile is still registered.
            if (copier.copyToCacheDir(fragment.requireContext(), Uri.parse(path))) {
              String tag = ModifyProfileFragment.TAG + " image";
              String message = "cacheFilePath: " + copier.cachedPath;
              cachePath = copier.cachedPath;
            }
          }
          // The argument order (name, intro, shift, address, the three counts, cachePath, offer)
          // differs from the order the loop fills the values, so it must be matched against
          // registerAllProfile itself.
          fragment.getProfileViewModel().registerAllProfile(name, intro, shift, address, nurse, helper, certified, cachePath, offer);
        }
        break;
      }
      default:
    }
  }

  @Override
  public final void executeBindings() {
    // The flags are read and cleared together under the lock, so a change made during this pass
    // sets fresh bits for the next one.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    // Only 0x2 is tested, so a pass caused only by setFragment (0x1) binds nothing.
    if ((dirtyFlags & 0x2L) != 0) {

      this.imageView.setOnClickListener(this.clickListener1);
      this.firstText.setOnClickListener(this.clickListener2);
      this.secondText.setOnClickListener(this.clickListener3);
      this.thirdText.setOnClickListener(this.clickListener4);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }


  @Override
  public final void setFragment(@Nullable ModifyProfileFragment fragment) {
    this.fragment = fragment;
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so no field change ever requests a rebind.
        return false;
    }
}
