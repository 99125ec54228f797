/*
 * Holds a registration form's views: two TextViews, an EditText, a delete ImageView and three
 * Spinners, plus the RegisterFragment set through setViewModel. Alias fields and getters expose
 * some of these views under other names.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.profile.RegisterFragment;

public abstract class SpinnerFormBinding extends ViewDataBinding {
    /**
     * messageView is txtLabel and femaleButton is txtTitle; both aliases are set only after those
     * fields are assigned.
     */
    public final TextView messageView;
    public final TextView femaleButton;
    public SpinnerFormBinding(View root, TextView txtLabel, TextView txtTitle, EditText input, ImageView btnDelete, Spinner spnFirst, Spinner spnSecond, Spinner spnThird) {
        super(null, root, 0);
        this.input = input;
        this.btnDelete = btnDelete;
        this.spnFirst = spnFirst;
        this.spnSecond = spnSecond;
        this.spnThird = spnThird;
        this.txtLabel = txtLabel;
        this.txtTitle = txtTitle;
        // The same views under the names their screens use.
        this.messageView = this.txtLabel;
        this.femaleButton = this.txtTitle;
}

    @NonNull
    public final EditText input;

    @NonNull
    public final ImageView btnDelete;

    @NonNull
    public final Spinner spnFirst;

    @NonNull
    public final Spinner spnSecond;

    @NonNull
    public final Spinner spnThird;

    @NonNull
    public final TextView txtLabel;

    @NonNull
    public final TextView txtTitle;

    public abstract void setViewModel(@Nullable RegisterFragment viewModel);

    /** The form's views, under the names the registration code uses. */
    public EditText getInput() {
        return input;
    }

    public Spinner getFirstSpinner() {
        return spnFirst;
    }

    /**
     * getIcon returns the delete ImageView, btnDelete.
     */
    public ImageView getIcon() {
        return btnDelete;
    }

    public Spinner getSecondSpinner() {
        return spnSecond;
    }


    /**
     * Starts null; setViewModel is abstract here, so storing the fragment is left to subclasses.
     */
    @Nullable
    public RegisterFragment viewModel;
}
