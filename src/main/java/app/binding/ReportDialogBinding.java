/*
 * Binds four tappable text views of a user-menu dialog to one click dispatcher and turns each tap
 * into a dismiss plus, for three of them, a fragment result. Each ClickListener carries a fixed
 * number, and onClick branches on it, reading the current UserMenuDialog from viewModel at tap
 * time. executeBindings only attaches the listeners, once per invalidation, so setViewModel needs
 * no rewiring to change which dialog a tap acts on.
 */
package app.binding;

import android.app.Dialog;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.dialog.UserMenuDialog;
import app.callback.ClickListener;
import androidx.fragment.app.FragmentKt;
import androidx.core.os.BundleKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import app.util.StringUtils;

public final class ReportDialogBinding
extends FourViewBaseBinding
implements ClickListener.ClickHandler {
    /**
     * Maps the two divider ids to slots 5 and 6 of the array mapBindings fills; the other slots
     * come from the views' binding tags.
     */
    public static final SparseIntArray viewIdIndices = new SparseIntArray();
    /**
     * The value-2 bit means the click listeners still need attaching; the value-1 bit is set by
     * setViewModel but executeBindings never tests it.
     */
    public long dirtyFlags;
    public final ClickListener cancelClickListener;
    public final ClickListener messageClickListener;
    public final TextView messageText;
    public final ClickListener reportClickListener;
    public final TextView reportText;
    public final ClickListener unlimitedClickListener;

    static {
        viewIdIndices.put(net.mivalix.R.id.messageUnlimitedDivider, 5);
        viewIdIndices.put(net.mivalix.R.id.reportDivider, 6);
    }

    public ReportDialogBinding(View root) {
        // Seven slots: 0 is the root RelativeLayout, 1 to 4 are the text views, and 5 and 6 are
        // the dividers.
        this(root, ViewDataBinding.mapBindings(null, root, 7, null, viewIdIndices));
    }

    private ReportDialogBinding(View root, Object[] objArray) {
        super(root, (TextView)objArray[1], (View)objArray[5], (TextView)objArray[3], (View)objArray[6]);
        this.dirtyFlags = -1L;
        ((RelativeLayout)objArray[0]).setTag(null);
        this.messageText = (TextView)objArray[2];
        this.messageText.setTag(null);
        this.reportText = (TextView)objArray[4];
        this.reportText.setTag(null);
        this.reportOption.setTag(null);
        this.unlimitedOption.setTag(null);
        root.setTag(net.mivalix.R.id.dataBinding, (Object)this);
        // These numbers are the ones onClick switches on: 1 is the report option, 2 the message
        // text, 3 the unlimited option, and 4 the report text, which only dismisses.
        this.messageClickListener = new ClickListener(this, 2);
        this.unlimitedClickListener = new ClickListener(this, 3);
        this.reportClickListener = new ClickListener(this, 1);
        this.cancelClickListener = new ClickListener(this, 4);
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final void onClick(int n, View view) {
        // Branches 1, 2 and 3 act alike and differ only in the RESULT_TYPE number sent. Each
        // dismisses the dialog first, then, if the request key argument is not blank, posts a
        // bundle with RESULT_TYPE under that key. Example: tapping the message text with key
        // "menu" dismisses and sends RESULT_TYPE 2 to the "menu" listener; with an empty key it
        // only dismisses. Any other number is ignored.
        if (n != 1) {
            if (n != 2) {
                if (n != 3) {
                    if (n == 4) {
                        // Only closes the dialog, no result is sent.
                        androidx.fragment.app.DialogFragment dialogFragment = this.viewModel;
                        // A null viewModel, as before setViewModel is called, makes this branch do
                        // nothing.
                        if (dialogFragment != null) {
                            Dialog dialog = dialogFragment.getDialog();
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }
                    }
                } else {
                    UserMenuDialog userMenuDialog = this.viewModel;
                    if (userMenuDialog != null) {
                        Dialog dialog = userMenuDialog.getDialog();
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        // The "" default makes a missing argument behave like a blank key, so no
                        // result is posted.
                        String requestKey = userMenuDialog.requireArguments().getString("ARG_REQUEST_KEY", "");
                        Intrinsics.checkNotNullExpressionValue(requestKey, "requireArguments().getString(ARG_REQUEST_KEY, \"\")");
                        if (!StringUtils.isBlank(requestKey)) {
                            String resultKey = userMenuDialog.requireArguments().getString("ARG_REQUEST_KEY", "");
                            Intrinsics.checkNotNullExpressionValue(resultKey, "requireArguments().getString(ARG_REQUEST_KEY, \"\")");
                            kotlin.Pair[] pairArray = new kotlin.Pair[1];
                            Integer resultType = 3;
                            pairArray[0] = new kotlin.Pair<>("RESULT_TYPE", resultType);
                            // The result goes out under the caller's own key, so the caller's
                            // fragment-result listener for that key receives it.
                            FragmentKt.setFragmentResult(userMenuDialog, resultKey, BundleKt.bundleOf(pairArray));
                        }
                    }
                }
            } else {
                UserMenuDialog userMenuDialog = this.viewModel;
                if (userMenuDialog != null) {
                    Dialog dialog = userMenuDialog.getDialog();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    String requestKey = userMenuDialog.requireArguments().getString("ARG_REQUEST_KEY", "");
                    Intrinsics.checkNotNullExpressionValue(requestKey, "requireArguments().getString(ARG_REQUEST_KEY, \"\")");
                    if (!StringUtils.isBlank(requestKey)) {
                        String resultKey = userMenuDialog.requireArguments().getString("ARG_REQUEST_KEY", "");
                        Intrinsics.checkNotNullExpressionValue(resultKey, "requireArguments().getString(ARG_REQUEST_KEY, \"\")");
                        kotlin.Pair[] pairArray = new kotlin.Pair[1];
                        Integer resultType = 2;
                        pairArray[0] = new kotlin.Pair<>("RESULT_TYPE", resultType);
                        FragmentKt.setFragmentResult(userMenuDialog, resultKey, BundleKt.bundleOf(pairArray));
                    }
                }
            }
        } else {
            UserMenuDialog userMenuDialog = this.viewModel;
            if (userMenuDialog != null) {
                Dialog dialog = userMenuDialog.getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
                String requestKey = userMenuDialog.requireArguments().getString("ARG_REQUEST_KEY", "");
                Intrinsics.checkNotNullExpressionValue(requestKey, "requireArguments().getString(ARG_REQUEST_KEY, \"\")");
                if (!StringUtils.isBlank(requestKey)) {
                    String resultKey = userMenuDialog.requireArguments().getString("ARG_REQUEST_KEY", "");
                    Intrinsics.checkNotNullExpressionValue(resultKey, "requireArguments().getString(ARG_REQUEST_KEY, \"\")");
                    kotlin.Pair[] pairArray = new kotlin.Pair[1];
                    Integer resultType = 1;
                    pairArray[0] = new kotlin.Pair<>("RESULT_TYPE", resultType);
                    FragmentKt.setFragmentResult(userMenuDialog, resultKey, BundleKt.bundleOf(pairArray));
                }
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
        // Only the value-2 bit, set by the constructor and invalidateAll, attaches listeners. A
        // rebind caused by setViewModel alone does nothing, since the listeners look up viewModel
        // on each tap.
        long l3 = l2 & 2L;
        if (l3 != 0L) {
            this.messageText.setOnClickListener(this.messageClickListener);
            this.reportText.setOnClickListener(this.cancelClickListener);
            this.reportOption.setOnClickListener(this.reportClickListener);
            this.unlimitedOption.setOnClickListener(this.unlimitedClickListener);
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
    public final void setViewModel(UserMenuDialog userMenuDialog) {
        this.viewModel = userMenuDialog;
        synchronized (this) {
            // Marks the view-model bit and notifies observers; the rebind that follows leaves the
            // listeners as they are.
            this.dirtyFlags |= 1L;
        }
        this.notifyChange();
        this.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets to the listener bit alone, dropping any pending view-model bit, so the next
            // executeBindings reattaches all four listeners.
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
