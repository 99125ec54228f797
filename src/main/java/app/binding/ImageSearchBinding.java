package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.profile.RegistrationSucceedFragment;

/**
 * Base binding for a search row: icon, search field, its RelativeLayout container, and a second
 * text field held as clearInput.
 */
public abstract class ImageSearchBinding extends ViewDataBinding {
    public final EditText clearInput;

    public final ImageView searchIcon;

    public final EditText searchInput;

    public final RelativeLayout searchLayout;

    public RegistrationSucceedFragment model;

    /**
     * Parameter order differs from field order: callers pass icon, search field, layout, then the
     * clear field.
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
}
