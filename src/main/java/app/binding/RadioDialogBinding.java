/*
 * Wires a radio choice dialog: a RadioChangeListener copies each checked id into the dialog's
 * checkedId, one text view only dismisses the dialog, and another dismisses it and then reports
 * checkedId as a fragment result. setViewModel sets bit 0x1, while construction and invalidateAll
 * set 0x2. executeBindings reads and clears these bits, attaches the click listeners on 0x2 and
 * re-points the radio listener when either bit is set. Clicks read the view model at tap time.
 */
package app.binding;

import android.app.Dialog;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.dialog.RadioDialog;
import app.callback.ClickListener;
import androidx.fragment.app.FragmentKt;
import androidx.core.os.BundleKt;
import app.util.StringUtils;
import kotlin.Pair;
import net.mivalix.R;

public final class RadioDialogBinding extends RadioDialogBaseBinding implements ClickListener.ClickHandler {

    public static final SparseIntArray sIdsToViews;

    static {
        SparseIntArray i = new SparseIntArray();
        // The title view lands in slot 4 and the caption view in slot 5, and the constructor
        // passes these on as titleText and subtitleText.
        i.put(R.id.title, 4);
        i.put(R.id.caption, 5);
        sIdsToViews = i;
    }

    public final ClickListener captionClickListener;
    /**
     * Cached change listener, created on the first bind that has a view model and reused
     * afterwards; only its view model is replaced.
     */
    public RadioChangeListener listenerBinding;
    public final ClickListener titleClickListener;
    public long mDirtyFlags = -1;

    @Override
    public final void onClick(int i, View view) {
        switch (i) {
                default: {
                    return;
                }
                case 1: {
                    // localize variables for thread safety
                    // viewModel != null
                    RadioDialog viewModelJavaLangObjectNull = viewModel;
                    boolean viewModelJavaLangObjectNullviewModelJavaLangObjectNull = (viewModelJavaLangObjectNull) != (null);
                    // viewModel != null
                    if (viewModelJavaLangObjectNullviewModelJavaLangObjectNull) {
                        // viewModel.mDialog
                        Dialog viewModelDialog = viewModelJavaLangObjectNull.getDialog();
                        if (viewModelDialog != null) {
                            viewModelDialog.dismiss();
                        }
                    }
                    break;
                }
                case 2: {
                    // localize variables for thread safety
                    // viewModel != null
                    RadioDialog viewModelJavaLangObjectNull = viewModel;
                    boolean viewModelJavaLangObjectNullviewModelJavaLangObjectNull = (viewModelJavaLangObjectNull) != (null);
                    // viewModel != null
                    if (viewModelJavaLangObjectNullviewModelJavaLangObjectNull) {
                        // viewModel.mDialog
                        Dialog viewModelDialog = viewModelJavaLangObjectNull.getDialog();
                        if (viewModelDialog != null) {
                            viewModelDialog.dismiss();
                        }

                        // requireArguments throws if the dialog was created without arguments, so
                        // this path needs arguments to be set.
                        String requestKey = viewModelJavaLangObjectNull.requireArguments().getString("ARG_REQUEST_KEY", "");
                        // the selection is only reported when a request key was passed in
                        if (!StringUtils.isBlank(requestKey)) {
                            // Reads the same argument again, so the result is published under the
                            // key the caller passed in.
                            String resultKey = viewModelJavaLangObjectNull.requireArguments().getString("ARG_REQUEST_KEY", "");
                            Pair[] pairs = new Pair[1];
                            Integer checkedId = viewModelJavaLangObjectNull.checkedId;
                            // The bundle holds one entry; for example, with request key "pick" and
                            // option id 7 checked, the listener on "pick" receives
                            // RESULT_SELECTED_KEY = 7.
                            pairs[0] = new Pair<String, Integer>("RESULT_SELECTED_KEY", checkedId);
                            FragmentKt.setFragmentResult(viewModelJavaLangObjectNull, resultKey, BundleKt.bundleOf(pairs));
                        }
                    }
                    break;
                }
            }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // localize variables for thread safety
        // viewModel
        RadioDialog viewModelJavaLangObjectNull = viewModel;
        RadioChangeListener changeListener = null;
        // Either a new view model or a full rebind sets this, so invalidateAll also refreshes the
        // radio listener.
        long viewModelChanged = dirtyFlags & 0x3L;
        // With no view model the listener stays null, and the later setOnCheckedChangeListener
        // call removes any listener attached before.
        if (viewModelChanged != 0 && viewModelJavaLangObjectNull != null) {
            changeListener = listenerBinding;
            if (changeListener == null) {
                changeListener = new RadioChangeListener();
                listenerBinding = changeListener;
            }
            changeListener.viewModel = viewModelJavaLangObjectNull;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The view held in captionText gets case 1, which only dismisses, and footerText gets
            // case 2, which dismisses and reports.
            captionText.setOnClickListener(titleClickListener);
            footerText.setOnClickListener(captionClickListener);
        }
        if (viewModelChanged != 0) {
            optionGroup.setOnCheckedChangeListener(changeListener);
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
    public final void setViewModel(RadioDialog viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }

        notifyChange();
        requestRebind();
    }

    public RadioDialogBinding(View root) {
        // Six slots, of which slots 4 and 5 come from sIdsToViews.
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, sIdsToViews));
    }

    private RadioDialogBinding(View root, Object[] bindings) {
        super(root, (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4],
                (RadioGroup) bindings[1], (TextView) bindings[5]);
        this.captionText.setTag(null);
        this.footerText.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.optionGroup.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        this.captionClickListener = new ClickListener(this, 2);
        this.titleClickListener = new ClickListener(this, 1);
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * The binding attaches this only after setting its view model to a non-null dialog.
     */
    public static final class RadioChangeListener implements RadioGroup.OnCheckedChangeListener {
        public RadioDialog viewModel;

        @Override
        public final void onCheckedChanged(RadioGroup radioGroup, int i) {
            RadioDialog viewModelJavaLangObjectNull = this.viewModel;
            // Stores the raw checked view id; the radio group passes -1 when the check is cleared.
            viewModelJavaLangObjectNull.checkedId = i;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits with 0x2, which the bind pass treats as a full rebind of
            // both the click listeners and the radio listener.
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
