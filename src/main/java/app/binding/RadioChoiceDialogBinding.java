/*
 * Binds a choice dialog to a RadioChoiceFragment: a close image, a confirm text, and a radio group
 * that shows or hides the item list. The constructor maps seven views, creates ClickListener ids 1
 * and 2, and marks everything dirty. executeBindings attaches the click listeners on a full
 * rebind, and whenever the fragment or everything changed it points a reused RadioGroupListener at
 * the current fragment. On confirm, onClick gathers each item's checked flag and sends them, with
 * the custom-radio state, as a fragment result under the fragment's request key, then closes the
 * dialog. Closing with the image sends nothing.
 */
package app.binding;

import kotlin.jvm.internal.Intrinsics;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Iterator;
import java.util.Objects;

import app.model.OpenProfile;
import app.profile.RadioChoiceFragment;

import app.callback.ClickListener;

public final class RadioChoiceDialogBinding
  extends RadioChoiceBinding
  implements ClickListener.ClickHandler
{
  public static final SparseIntArray sViewsWithIds;
  public final ClickListener mCallback8;
  public final ClickListener mCallback9;
  /**
   * Bit 1 follows setRadioChoiceFragment and bit 2 forces a full rebind. The radio listener reacts
   * to either bit, the click listeners only to bit 2.
   */
  public long mDirtyFlags = -1L;
  /**
   * Created once and kept, so later rebinds only swap the fragment it points to.
   */
  public RadioChoiceDialogBinding.RadioGroupListener mFragmentRadioGroupViewIdCheckedAndroidWidgetRadioGroupOnCheckedChangeListener;
  public final ImageView mboundView1;
  public final RadioGroup mboundView2;
  public final TextView mboundView3;
  
  static
  {
    SparseIntArray localSparseIntArray = new SparseIntArray();
    sViewsWithIds = localSparseIntArray;
    localSparseIntArray.put(net.mivalix.R.id.radioOpen, 4);
    sViewsWithIds.put(net.mivalix.R.id.radioCustom, 5);
    sViewsWithIds.put(net.mivalix.R.id.recyclerView, 6);
  }
  
  public RadioChoiceDialogBinding(View paramView)
  {
    this(paramView, ViewDataBinding.mapBindings(null, paramView, 7, null, sViewsWithIds));
  }
  
  private RadioChoiceDialogBinding(View paramView, Object[] paramArrayOfObject)
  {
    // openRadio at slot 4 and customRadio at slot 5 go to the base in customRadio-first order.
    super(paramView, (RadioButton)paramArrayOfObject[5], (RadioButton)paramArrayOfObject[4], (RecyclerView)paramArrayOfObject[6]);
    ((RelativeLayout)paramArrayOfObject[0]).setTag(null);
    this.mboundView1 = (ImageView)paramArrayOfObject[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (RadioGroup)paramArrayOfObject[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView)paramArrayOfObject[3];
    this.mboundView3.setTag(null);
    paramView.setTag(net.mivalix.R.id.dataBinding, this);
    this.mCallback8 = new ClickListener(this, 1);
    this.mCallback9 = new ClickListener(this, 2);
    synchronized (this)
    {
      this.mDirtyFlags = 2L;
    }
    requestRebind();
  }
  
  @Override
  public final void onClick(int paramInt, View paramView)
  {
    if (paramInt != 1)
    {
      if (paramInt != 2) {
        return;
      }
      RadioChoiceFragment localRadioChoiceFragment = this.fragment;
      if (localRadioChoiceFragment != null)
      {
        // A missing request key falls back to an empty string. A blank key skips the result but
        // still closes the dialog below.
        String str1 = localRadioChoiceFragment.requireArguments().getString("ARG_REQUEST_KEY", "");
        Intrinsics.checkNotNullExpressionValue(str1, "requireArguments().getString(ARG_REQUEST_KEY, \"\")");
        if (!kotlin.text.StringsKt.isBlank(str1))
        {
          // Collect the chosen state of each profile item by its type
          Iterator<OpenProfile> localIterator = localRadioChoiceFragment.items.iterator();
          // Each flag stays true when no item of its type is present. Types other than 0 to 3 are
          // ignored, and a later item of the same type overwrites an earlier one. Example: an
          // unchecked type 0 item and a checked type 2 item give nick name false, age true,
          // address true and image true.
          boolean bNickName = true;
          boolean bAge = true;
          boolean bAddress = true;
          boolean bImage = true;
          while (localIterator.hasNext())
          {
            OpenProfile localOpenProfile = localIterator.next();
            switch (localOpenProfile.type)
            {
            case 0: 
              bNickName = localOpenProfile.checked;
              break;
            case 1: 
              bAddress = localOpenProfile.checked;
              break;
            case 2: 
              bAge = localOpenProfile.checked;
              break;
            case 3: 
              bImage = localOpenProfile.checked;
              break;
            }
          }
          String str2 = localRadioChoiceFragment.requireArguments().getString("ARG_REQUEST_KEY", "");
          Intrinsics.checkNotNullExpressionValue(str2, "requireArguments().getString(ARG_REQUEST_KEY, \"\")");
          // Five entries, the custom-radio state plus the four per-type flags, are packed with
          // bundleOf and delivered through setFragmentResult to the listener registered on the
          // key.
          kotlin.Pair[] arrayOfPair = new kotlin.Pair[5];
          RadioChoiceBinding localRadioChoiceBinding = localRadioChoiceFragment.binding;
          if (localRadioChoiceBinding == null)
          {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }
          // customRadio is read through the fragment's binding, which throws the Kotlin
          // uninitialized-property exception if it was never set.
          arrayOfPair[0] = new kotlin.Pair<>("RESULT_IS_CUSTOM", Boolean.valueOf(localRadioChoiceBinding.customRadio.isChecked()));
          arrayOfPair[1] = new kotlin.Pair<>("RESULT_NICK_NAME", Boolean.valueOf(bNickName));
          arrayOfPair[2] = new kotlin.Pair<>("RESULT_AGE", Boolean.valueOf(bAge));
          arrayOfPair[3] = new kotlin.Pair<>("RESULT_ADDRESS", Boolean.valueOf(bAddress));
          arrayOfPair[4] = new kotlin.Pair<>("RESULT_IMAGE", Boolean.valueOf(bImage));
          androidx.fragment.app.FragmentKt.setFragmentResult(localRadioChoiceFragment, str2, androidx.core.os.BundleKt.bundleOf(arrayOfPair));
        }
        // The dialog closes whether or not a result was sent.
        localRadioChoiceFragment.getParentFragmentManager().popBackStack();
      }
    }
    else
    {
      // Id 1, the close image, leaves without setting any result.
      RadioChoiceFragment localRadioChoiceFragment = this.fragment;
      if (localRadioChoiceFragment != null) {
        localRadioChoiceFragment.getParentFragmentManager().popBackStack();
      }
    }
  }
  
  @Override
  public final void executeBindings()
  {
    long l;
    synchronized (this)
    {
      l = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    RadioChoiceFragment localRadioChoiceFragment = this.fragment;
    RadioGroupListener localRadioGroupListener = null;
    // l2 is nonzero when the fragment changed or everything is dirty. Example:
    // setRadioChoiceFragment alone leaves l = 1, so l2 = 1 and the listener is retargeted.
    // Meanwhile l & 2 is 0, so the click listeners are not re-attached.
    long l2 = 0x3 & l;
    if ((l2 != 0L) && (localRadioChoiceFragment != null))
    {
      localRadioGroupListener = this.mFragmentRadioGroupViewIdCheckedAndroidWidgetRadioGroupOnCheckedChangeListener;
      if (localRadioGroupListener == null)
      {
        localRadioGroupListener = new RadioGroupListener();
        this.mFragmentRadioGroupViewIdCheckedAndroidWidgetRadioGroupOnCheckedChangeListener = localRadioGroupListener;
      }
      localRadioGroupListener.fragment = localRadioChoiceFragment;
    }
    if ((l & 0x2) != 0L)
    {
      this.mboundView1.setOnClickListener(this.mCallback8);
      this.mboundView3.setOnClickListener(this.mCallback9);
    }
    // With no fragment set, localRadioGroupListener stays null and this call removes any listener
    // from the group.
    if (l2 != 0L) {
      this.mboundView2.setOnCheckedChangeListener(localRadioGroupListener);
    }
  }
  
  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public final void setRadioChoiceFragment(RadioChoiceFragment paramRadioChoiceFragment)
  {
    this.fragment = paramRadioChoiceFragment;
    synchronized (this)
    {
      this.mDirtyFlags |= 1L;
    }
    notifyChange();
    requestRebind();
  }
  
  /**
   * Shows the item list only for the custom choice. radioCustom sets View.VISIBLE (0), radioOpen
   * sets View.GONE (8), and any other checked id, such as -1 when the group is cleared, leaves
   * visibility unchanged.
   */
  public static final class RadioGroupListener
    implements RadioGroup.OnCheckedChangeListener
  {
    public RadioChoiceFragment fragment;
    
    @Override
    public final void onCheckedChanged(RadioGroup paramRadioGroup, int paramInt)
    {
      RadioChoiceFragment localRadioChoiceFragment = this.fragment;
      // executeBindings assigns fragment before installing this listener; a null here throws
      // NullPointerException.
      Objects.requireNonNull(localRadioChoiceFragment);
      Intrinsics.checkNotNullParameter(paramRadioGroup, "radioGroup");
      RadioChoiceBinding localRadioChoiceBinding = localRadioChoiceFragment.binding;
      if (localRadioChoiceBinding != null)
      {
        View localView = localRadioChoiceBinding.recyclerView;
        if (paramInt != net.mivalix.R.id.radioCustom)
        {
          if (paramInt != net.mivalix.R.id.radioOpen) {
            return;
          }
          paramInt = 8;
        }
        else
        {
          paramInt = 0;
        }
        localView.setVisibility(paramInt);
      }
      else
      {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
    }
  }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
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
