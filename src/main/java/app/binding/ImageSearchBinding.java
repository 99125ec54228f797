/*
 * Holds an icon, two edit texts and a container for a layout driven by a
 * RegistrationSucceedFragment. The getters give the same views and the fragment under a second set
 * of names. setViewModel only assigns the field, while setModel is left to a subclass.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.profile.RegistrationSucceedFragment;

public abstract class ImageSearchBinding extends ViewDataBinding {
    public final EditText clearInput;

    public final ImageView searchIcon;

    public final EditText searchInput;

    public final RelativeLayout searchLayout;

    public RegistrationSucceedFragment model;

    /**
     * The last EditText argument becomes clearInput and the second becomes searchInput; the order
     * differs from the field order.
     */
    public ImageSearchBinding(View view, ImageView iconImage, EditText searchEditText,
                              RelativeLayout searchLayoutContainer, EditText clearEditText) {
        super(null, view, 0);
        this.searchIcon = iconImage;
        this.searchInput = searchEditText;
        this.searchLayout = searchLayoutContainer;
        this.clearInput = clearEditText;
    }

    public abstract void setModel(RegistrationSucceedFragment fragment);

    /** The views and the fragment under the names the sign-up code uses. */
    public ImageView getBackButton() {
        return searchIcon;
    }

    public EditText getFirstEditText() {
        return searchInput;
    }

    public RelativeLayout getContainerLayout() {
        return searchLayout;
    }

    public EditText getSecondEditText() {
        return clearInput;
    }

    public RegistrationSucceedFragment getViewModel() {
        return model;
    }

    /**
     * Assigns model without marking anything dirty or requesting a rebind.
     */
    public void setViewModel(RegistrationSucceedFragment fragment) {
        model = fragment;
    }

}
