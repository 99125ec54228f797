/*
 * Binds the back, action and confirm buttons of a profile attachment screen to one click
 * dispatcher that drives a ProfileAttachmentFragment. Each ClickListener carries a number that
 * onClick branches on. 1 pops the back stack, 3 opens the media picker or closes, and 2 either
 * asks for missing media or stores the chosen value in the profile and returns it as a fragment
 * result. The fragment is read from viewModel on each tap, and executeBindings only attaches the
 * listeners.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.MyProfile;
import app.profile.ProfileAttachmentFragment;
import app.callback.ClickListener;
import androidx.fragment.app.FragmentKt;
import androidx.core.os.BundleKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import app.util.StringUtils;

public final class VideoItemBinding
extends ItemDetailBaseBinding
implements ClickListener.ClickHandler {
    /**
     * Ids of the views found by id rather than by binding tag, with their slots 4 to 10 in the
     * array mapBindings fills.
     */
    public static final SparseIntArray viewIdIndices = new SparseIntArray();
    public long dirtyFlags;
    public final ClickListener firstClickListener;
    public final ClickListener secondClickListener;
    public final ClickListener thirdClickListener;

    static {
        viewIdIndices.put(net.mivalix.R.id.header, 4);
        viewIdIndices.put(net.mivalix.R.id.headerTitle, 5);
        viewIdIndices.put(net.mivalix.R.id.captionTitle, 6);
        viewIdIndices.put(net.mivalix.R.id.caption1, 7);
        viewIdIndices.put(net.mivalix.R.id.caption2, 8);
        viewIdIndices.put(net.mivalix.R.id.thumbnail, 9);
        viewIdIndices.put(net.mivalix.R.id.videoPlay, 10);
    }

    public VideoItemBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 11, null, viewIdIndices));
    }

    private VideoItemBinding(View root, Object[] objArray) {
        super(root, (ImageView)objArray[1], (TextView)objArray[3], (TextView)objArray[2], (TextView)objArray[7], (TextView)objArray[8], (TextView)objArray[6], (TextView)objArray[5], (ImageView)objArray[9], (ImageView)objArray[10]);
        this.dirtyFlags = -1L;
        this.backButton.setTag(null);
        this.actionButton.setTag(null);
        this.confirmButton.setTag(null);
        ((RelativeLayout)objArray[0]).setTag(null);
        root.setTag(net.mivalix.R.id.dataBinding, (Object)this);
        // 1 goes to the back button, 2 to the confirm button and 3 to the action button, as wired
        // in executeBindings.
        this.thirdClickListener = new ClickListener(this, 3);
        this.firstClickListener = new ClickListener(this, 1);
        this.secondClickListener = new ClickListener(this, 2);
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final void onClick(int n, View view) {
        if (n != 1) {
            if (n != 2) {
                if (n == 3) {
                    ProfileAttachmentFragment profileAttachmentFragment = this.viewModel;
                    if (profileAttachmentFragment != null) {
                        // Launch for whichever value is already set, otherwise just close.
                        if (!StringUtils.isBlank(profileAttachmentFragment.getSelectedUri())) {
                            // A selected URI takes precedence over a cache path: with both set,
                            // only the image picker opens.
                            profileAttachmentFragment.getMediaLauncher().launch("image/*");
                        } else if (!StringUtils.isBlank(profileAttachmentFragment.getCachePath())) {
                            profileAttachmentFragment.getMediaLauncher().launch("video/*");
                        } else {
                            // With neither value set, the screen closes without sending a result.
                            profileAttachmentFragment.getParentFragmentManager().popBackStack();
                        }
                    }
                }
            } else {
                ProfileAttachmentFragment profileAttachmentFragment = this.viewModel;
                if (profileAttachmentFragment != null) {
                    // profile must be initialized before any confirm tap; otherwise the Kotlin
                    // helper throws UninitializedPropertyAccessException. Each later read repeats
                    // the check.
                    MyProfile myProfile = profileAttachmentFragment.profile;
                    if (myProfile == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("myProfile");
                        throw null;
                    }
                    // A missing value for the profile type is picked first; otherwise the result is returned.
                    if (myProfile.profileType == 10 && StringUtils.isBlank(profileAttachmentFragment.getSelectedUri())) {
                        profileAttachmentFragment.getMediaLauncher().launch("image/*");
                    } else {
                        MyProfile myProfile2 = profileAttachmentFragment.profile;
                        if (myProfile2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("myProfile");
                            throw null;
                        }
                        // Type 11 needs a cache path in the same way that type 10 needs a selected
                        // URI.
                        if (myProfile2.profileType == 11 && StringUtils.isBlank(profileAttachmentFragment.getCachePath())) {
                            profileAttachmentFragment.getMediaLauncher().launch("video/*");
                        } else {
                            MyProfile myProfile3 = profileAttachmentFragment.profile;
                            if (myProfile3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("myProfile");
                                throw null;
                            }
                            // Type 10 stores the selected URI; every other type, 11 included,
                            // stores the cache path. Example: a type 11 profile with cache path p
                            // gets p, and a type 12 profile also gets the cache path, even if it
                            // is blank, because neither earlier check applies to it.
                            myProfile3.setStringValue(myProfile3.profileType == 10 ? profileAttachmentFragment.getSelectedUri() : profileAttachmentFragment.getCachePath());
                            // Unlike the report dialog, this branch does not skip a blank request
                            // key; the result is posted under whatever key is found, including "".
                            String requestKey = profileAttachmentFragment.requireArguments().getString("ARG_REQUEST_KEY", "");
                            Intrinsics.checkNotNullExpressionValue(requestKey, "requireArguments().getString(ARG_REQUEST_KEY, \"\")");
                            kotlin.Pair[] pairArray = new kotlin.Pair[1];
                            MyProfile myProfile4 = profileAttachmentFragment.profile;
                            if (myProfile4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("myProfile");
                                throw null;
                            }
                            pairArray[0] = new kotlin.Pair<>("RESULT_MY_PROFILE", myProfile4);
                            // The result bundle holds the profile object itself, already updated
                            // by setStringValue.
                            FragmentKt.setFragmentResult(profileAttachmentFragment, requestKey, BundleKt.bundleOf(pairArray));
                            profileAttachmentFragment.getParentFragmentManager().popBackStack();
                        }
                    }
                }
            }
        } else {
            // Back only closes the screen and sends no result.
            androidx.fragment.app.Fragment fragment = this.viewModel;
            if (fragment != null) {
                fragment.getParentFragmentManager().popBackStack();
            }
        }
    }

    @Override
    public final void executeBindings() {
        long l2;
        synchronized (this) {
            l2 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only the value-2 bit, set in the constructor and by invalidateAll, attaches the three
        // listeners; the value-1 bit from setViewModel alone leaves them untouched.
        long l3 = l2 & 2L;
        if (l3 != 0L) {
            this.backButton.setOnClickListener(this.firstClickListener);
            this.actionButton.setOnClickListener(this.thirdClickListener);
            this.confirmButton.setOnClickListener(this.secondClickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void setViewModel(ProfileAttachmentFragment profileAttachmentFragment) {
        this.viewModel = profileAttachmentFragment;
        synchronized (this) {
            // Records the view-model bit, notifies observers and requests a rebind, although the
            // listeners need no rebind to see the new fragment.
            this.dirtyFlags |= 1L;
        }
        this.notifyChange();
        this.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resetting to 2 drops any pending view-model bit and makes the next executeBindings
            // reattach the listeners.
            dirtyFlags = 2L;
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
