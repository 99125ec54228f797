/*
 * Holds a header RelativeLayout, a Spinner and a footer LinearLayout, together with the
 * MainActivity and SecessionFragment they serve. Those two are set through the abstract
 * setActivity and setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.profile.SecessionFragment;
import net.mivalix.view.ui.MainActivity;

public abstract class SpinnerBarBinding extends ViewDataBinding {
    /**
     * The same object as headerLayout, assigned at the end of the constructor after headerLayout
     * is set.
     */
    public final RelativeLayout selectLayout;
    public SpinnerBarBinding(View root, RelativeLayout headerLayout, Spinner spinner, LinearLayout footer) {
        super(null, root, 0);
        this.headerLayout = headerLayout;
        this.spinner = spinner;
        this.footer = footer;
        // The same views under the names their screens use.
        this.selectLayout = this.headerLayout;
}

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final Spinner spinner;

    @NonNull
    public final LinearLayout footer;

    /**
     * activity and viewModel are public and start as null; each has its own abstract setter.
     */
    public abstract void setActivity(@Nullable MainActivity activity);

    @Nullable
    public MainActivity activity;

    public abstract void setViewModel(@Nullable SecessionFragment item);

    @Nullable
    public SecessionFragment viewModel;
}
