/*
 * Base binding for a profile detail layout, holding image and text views for name, age, location
 * and status plus the MainActivity and ProfileFragment it works with. getProfileImage returns the
 * same view as primaryIcon.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import net.mivalix.view.ui.MainActivity;
import app.profile.ProfileFragment;

public abstract class ProfileDetailBaseBinding extends ViewDataBinding {

    public final TextView ageText;

    public MainActivity activity;

    public final ImageView heartIcon;

    public final TextView locationText;

    public final TextView nameText;

    public final ImageView primaryIcon;

    /** The profile image, under the name the profile code uses. */
    public ImageView getProfileImage() {
        return primaryIcon;
    }


    public final ImageView secondaryIcon;

    public final TextView statusText;

    public ProfileFragment viewModel;

    /**
     * Views are assigned by position: primary icon, secondary icon, name, age, location, heart
     * icon, status; with three ImageViews and four TextViews, a swap between two of the same type
     * compiles without error.
     */
    public ProfileDetailBaseBinding(View paramView, ImageView paramImageView1, ImageView paramImageView2, TextView paramTextView1, TextView paramTextView2, TextView paramTextView3, ImageView paramImageView3, TextView paramTextView4) {
        super(null, paramView, 0);
        this.primaryIcon = paramImageView1;
        this.secondaryIcon = paramImageView2;
        this.nameText = paramTextView1;
        this.ageText = paramTextView2;
        this.locationText = paramTextView3;
        this.heartIcon = paramImageView3;
        this.statusText = paramTextView4;
    }

    public abstract void setActivity(MainActivity paramMainActivity);

    public abstract void setViewModel(ProfileFragment paramProfileFragment);
}
