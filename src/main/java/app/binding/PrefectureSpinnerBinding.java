/*
 * Binds an address picker with two spinners, a back icon and an apply text whose clicks act on an
 * AddressFragment. The constructor creates listeners tagged 1 and 2 and sets bit 2, so
 * executeBindings attaches both on the first pass; setViewModel only stores the fragment for
 * onClick to read. Apply builds a location string from the fragment's selectedPosition and its
 * binding's first spinner. It writes that string into the fragment's MyProfile, posts the profile
 * as a fragment result under the request key from the fragment's arguments, and pops the back
 * stack.
 */
package app.binding;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.callback.ClickListener;
import app.choices.ChoiceLabels;
import app.model.MyProfile;
import app.profile.AddressFragment;

public final class PrefectureSpinnerBinding extends SpinnerPairBinding implements ClickListener.ClickHandler {

    /**
     * Slots 1 and 2 (back icon, apply text) are read directly in the constructor and are not
     * listed here.
     */
    public static final SparseIntArray VIEW_IDS;
    public final ClickListener backListener, applyListener;
    public final ImageView backButton;
    public final TextView selectedText;
    public long dirtyFlags;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(net.mivalix.R.id.spinnerPrefecture, 3);
        VIEW_IDS.put(net.mivalix.R.id.spinnerCity, 4);
        VIEW_IDS.put(net.mivalix.R.id.iconSpinnerCity, 5);
    }


    public PrefectureSpinnerBinding(View view) {
        // Six slots: the root in 0 through the city icon in 5.
        this(view, ViewDataBinding.mapBindings(null, view, 6, null, VIEW_IDS));
    }

    private PrefectureSpinnerBinding(View view, Object[] mapped) {
        // Slot 4 (spinnerCity) becomes firstSpinner and slot 3 (spinnerPrefecture) becomes
        // secondSpinner, so firstSpinner is the one apply reads for the trailing part.
        super(view, (Spinner) mapped[4], (Spinner) mapped[3]);
        dirtyFlags = -1L;
        ImageView iconSpinnerCity = (ImageView) mapped[5];
        final int i3 = 0;
        ((RelativeLayout) mapped[i3]).setTag(null);
        backButton = (ImageView) mapped[1];
        backButton.setTag(null);
        selectedText = (TextView) mapped[2];
        selectedText.setTag(null);
        view.setTag(net.mivalix.R.id.dataBinding, this);
        // Tag 1 routes to the back branch and tag 2 to the apply branch of onClick.
        backListener = new ClickListener(this, 1);
        applyListener = new ClickListener(this, 2);
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int inputId, View view) {

        switch (inputId) {
            case 1: {
                AddressFragment localFieldViewModel = viewModel;
                boolean viewModelCast = localFieldViewModel != null;
                if (viewModelCast) {
                    // Back pops one entry without posting any result.
                    localFieldViewModel.getParentFragmentManager().popBackStack();
                }
                break;
            }
            case 2: {
                AddressFragment localFieldViewModel = viewModel;
                final int viewModelCast = localFieldViewModel != null ? 1 : 0;
                if (viewModelCast != 0) {
                    int selectedPosition = localFieldViewModel.selectedPosition;
                    // Position 0 means nothing is chosen: apply then sets no value, posts no
                    // result and keeps the screen open.
                    if (selectedPosition != 0) {
                        String stringValue;
                        // Position 48 uses its label alone; the others add the country and the selected city
                        if (selectedPosition == 48) {
                            stringValue = ChoiceLabels.prefectureLabels.get(
                                    localFieldViewModel.selectedPosition);
                            // A missing label becomes an empty string, so the profile never
                            // receives null on this path.
                            if (stringValue == null) {
                                stringValue = "";
                            }
                        } else {
                            String prefectureLabel = ChoiceLabels.prefectureLabels.get(
                                    localFieldViewModel.selectedPosition);
                            SpinnerPairBinding spinnerPairBinding = localFieldViewModel.binding;
                            if (spinnerPairBinding != null) {
                                // The selected item is joined by string concatenation after a
                                // fixed prefix and the label. For example, label A with city B
                                // yields the prefix followed by ", A, B".
                                Object selectedItem = spinnerPairBinding.firstSpinner.getSelectedItem();
                                stringValue = "\u65e5\u672c, " + prefectureLabel + ", " + selectedItem;
                            } else {
                                // This Kotlin helper always throws, so the following throw null is
                                // never reached; the fragment's binding must be set before apply
                                // is clicked.
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                        MyProfile myProfile = localFieldViewModel.myProfile;
                        if (myProfile != null) {
                            // The comma-separated form goes into the stored value, and a
                            // comma-free copy goes into displayContent below.
                            myProfile.setStringValue(stringValue);
                            MyProfile myProfile1 = localFieldViewModel.myProfile;
                            if (myProfile1 != null) {
                                // Removes every comma but keeps the spaces, so "P, A, B" becomes
                                // "P A B".
                                myProfile1.displayContent = stringValue.replace(",", "");
                                Bundle arguments = localFieldViewModel.requireArguments();
                                // A missing key falls back to an empty string, and the result is
                                // then posted under that empty key.
                                String arg_request_key = arguments.getString("ARG_REQUEST_KEY", "");
                                Intrinsics.checkNotNullExpressionValue(arg_request_key, "requireArguments().getString(ARG_REQUEST_KEY, \"\")");
                                Bundle bundle;
                                MyProfile myProfile2 = localFieldViewModel.myProfile;
                                if (myProfile2 != null) {
                                    // The result bundle carries the same MyProfile object under
                                    // RESULT_MY_PROFILE.
                                    bundle = androidx.core.os.BundleKt.bundleOf(new kotlin.Pair[]{new kotlin.Pair<>("RESULT_MY_PROFILE", myProfile2)});
                                    androidx.fragment.app.FragmentKt.setFragmentResult(localFieldViewModel, arg_request_key, bundle);
                                    // The result is set before the pop, so the result is already
                                    // posted when this screen leaves the stack.
                                    localFieldViewModel.getParentFragmentManager().popBackStack();
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("myProfile");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("myProfile");
                                throw null;
                            }
                        } else {
                            // Every missing-profile path throws the same Kotlin exception;
                            // MyProfile must be set before apply runs.
                            Intrinsics.throwUninitializedPropertyAccessException("myProfile");
                            throw null;
                        }
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void executeBindings() {
        long bitField;
        synchronized (this) {
            bitField = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Bit 2 comes from the constructor and invalidateAll only, so both listeners are attached
        // then and setViewModel alone does not re-attach them.
        if ((bitField & 2L) != 0L) {

            backButton.setOnClickListener(backListener);
            selectedText.setOnClickListener(applyListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void setViewModel(AddressFragment ViewModel) {
        viewModel = ViewModel;
        synchronized (this) {
            // Bit 1 is not checked in executeBindings(); onClick reads viewModel when pressed.
            dirtyFlags |= 1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning exactly 2 discards a pending bit 1; the next pass re-attaches both
            // listeners.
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
