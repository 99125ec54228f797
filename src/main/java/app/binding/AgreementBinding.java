/*
 * Binds an agreement screen's views to an AgreementFragment and turns two clicks into fragment
 * actions. The constructor looks up the views with mapBindings, clears their binding tags, builds
 * ClickListener objects with ids 1 and 2, and marks everything dirty. The first executeBindings
 * then attaches id 1 to mboundView1 and id 2 to secondText. onClick reads viewModel at click time,
 * so a view model set later takes effect without re-attaching listeners. Id 1 flips the fragment's
 * agreed flag and repaints the checkbox and button, and id 2 moves on only while agreed is true.
 */
package app.binding;

import kotlin.jvm.internal.Intrinsics;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

import app.profile.AgreementFragment;
import app.profile.RegisterFragment;

import app.callback.ClickListener;

public final class AgreementBinding
  extends ItemBinding
  implements ClickListener.ClickHandler
{
  /**
   * Maps layout ids to array slots for mapBindings. Slots 0 to 2 come from views tagged by the
   * layout itself, so the id-mapped views start at 3.
   */
  public static final SparseIntArray sViewsWithIds;
  public final LinearLayout mboundView1;
  public final ClickListener mCallback3;
  public final ClickListener mCallback4;
  /**
   * Bit 1 records a new viewModel and bit 2 means every binding must run; executeBindings acts
   * only on bit 2.
   */
  public long mDirtyFlags = -1L;
  
  static
  {
    SparseIntArray localSparseIntArray = new SparseIntArray();
    sViewsWithIds = localSparseIntArray;
    localSparseIntArray.put(net.mivalix.R.id.header, 3);
    sViewsWithIds.put(net.mivalix.R.id.content, 4);
    sViewsWithIds.put(net.mivalix.R.id.checkbox, 5);
    sViewsWithIds.put(net.mivalix.R.id.agreementText, 6);
  }
  
  public AgreementBinding(View paramView)
  {
    // Seven slots cover the three tagged views and the four ids in sViewsWithIds.
    this(paramView, ViewDataBinding.mapBindings(null, paramView, 7, null, sViewsWithIds));
  }
  
  private AgreementBinding(View paramView, Object[] paramArrayOfObject)
  {
    super(paramView, (TextView)paramArrayOfObject[6], (TextView)paramArrayOfObject[2], (ImageView)paramArrayOfObject[5], (TextView)paramArrayOfObject[4]);
    TextView localTextView = (TextView)paramArrayOfObject[3];
    this.secondText.setTag(null);
    ((RelativeLayout)paramArrayOfObject[0]).setTag(null);
    this.mboundView1 = (LinearLayout)paramArrayOfObject[1];
    this.mboundView1.setTag(null);
    paramView.setTag(net.mivalix.R.id.dataBinding, this);
    this.mCallback3 = new ClickListener(this, 1);
    this.mCallback4 = new ClickListener(this, 2);
    synchronized (this)
    {
      // Setting bit 2 before requestRebind makes the first pass attach both click listeners.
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
      AgreementFragment localAgreementFragment = this.viewModel;
      // Moving on is only possible once the agreement has been checked
      if ((localAgreementFragment != null) && (localAgreementFragment.agreed))
      {
        FragmentManager localFragmentManager;
        androidx.fragment.app.FragmentTransaction localTransaction;
        androidx.fragment.app.Fragment localFragment;
        // articleCd 0 shows the next agreement page through newInstance(1), and articleCd 1 goes
        // on to registration. Any other value leaves the screen as it is.
        switch (localAgreementFragment.articleCd)
        {
        case 0: 
          localFragmentManager = localAgreementFragment.getParentFragmentManager();
          localTransaction = localFragmentManager.beginTransaction();
          localFragment = AgreementFragment.Companion.newInstance(1);
          break;
        case 1: 
          localFragmentManager = localAgreementFragment.getParentFragmentManager();
          localTransaction = localFragmentManager.beginTransaction();
          RegisterFragment.Companion localCompanion = RegisterFragment.Companion;
          localFragment = new RegisterFragment();
          break;
        default: 
          return;
        }
        // Replaces the fragment in the container with the next step and commits; no back-stack
        // entry is added here.
        localTransaction.replace(net.mivalix.R.id.container, localFragment);
        localTransaction.commit();
      }
      return;
    }
    AgreementFragment localAgreementFragment = this.viewModel;
    if (localAgreementFragment != null)
    {
      View localView;
      int j;
      // Id 1 toggles agreed first, so the branch below paints the new state. True shows
      // ic_check_on with a purple button background, and false shows ic_check with a gray one.
      localAgreementFragment.agreed = !localAgreementFragment.agreed;
      if (localAgreementFragment.agreed)
      {
        // If the fragment's binding is still unset, the Kotlin uninitialized-property exception is
        // thrown after the toggle has already happened, and nothing is repainted.
        ItemBinding localBinding = localAgreementFragment.binding;
        if (localBinding == null)
        {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        localBinding.imageView.setImageResource(net.mivalix.R.drawable.ic_check_on);
        ItemBinding localBinding2 = localAgreementFragment.binding;
        if (localBinding2 == null)
        {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        localView = localBinding2.secondText;
        j = net.mivalix.R.drawable.background_round_purple;
      }
      else
      {
        ItemBinding localBinding = localAgreementFragment.binding;
        if (localBinding == null)
        {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        localBinding.imageView.setImageResource(net.mivalix.R.drawable.ic_check);
        ItemBinding localBinding2 = localAgreementFragment.binding;
        if (localBinding2 == null)
        {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        localView = localBinding2.secondText;
        j = net.mivalix.R.drawable.background_round_gray1;
      }
      localView.setBackgroundResource(j);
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
    // setViewModel sets only bit 1, which this check ignores, because the listeners look up
    // viewModel when clicked.
    if ((l & 2L) != 0L)
    {
      this.secondText.setOnClickListener(this.mCallback4);
      this.mboundView1.setOnClickListener(this.mCallback3);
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
  public final void setViewModel(AgreementFragment paramAgreementFragment)
  {
    this.viewModel = paramAgreementFragment;
    synchronized (this)
    {
      this.mDirtyFlags |= 1L;
    }
    notifyChange();
    requestRebind();
  }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resetting to bit 2 alone is enough, because bit 1 triggers no work.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // No variable ids are accepted through the generic setter, so callers must use
        // setViewModel.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
