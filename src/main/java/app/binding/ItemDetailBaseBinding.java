/*
 * Base binding for an attachment item screen: it keeps nine views and exposes several of them
 * under a second set of names, through alias fields and getters, with the attachment fragment as
 * view model.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.profile.ProfileAttachmentFragment;

public abstract class ItemDetailBaseBinding extends ViewDataBinding {
    public final ImageView backButton;
    public final TextView confirmButton;
    public final TextView actionButton;
  public final TextView dateText;
  public final TextView detailText;
  public final ImageView leftIcon;
  public final TextView nameText;
  public final ImageView rightIcon;
  public final TextView sizeText;
  public final TextView statusText;
  public final ImageView thumbnail;
  public final TextView typeText;

  public ProfileAttachmentFragment viewModel;

  /**
   * The parameter order differs from the field declaration order, and subclasses must match the
   * parameter order.
   */
  public ItemDetailBaseBinding(View _root, ImageView thumbnail, TextView nameText, TextView dateText,
          TextView sizeText, TextView statusText, TextView detailText, TextView typeText, ImageView leftIcon,
          ImageView rightIcon) {
      super(null, _root, 0);
      this.thumbnail = thumbnail;
      this.nameText = nameText;
      this.dateText = dateText;
      this.sizeText = sizeText;
      this.statusText = statusText;
      this.detailText = detailText;
      this.typeText = typeText;
      this.leftIcon = leftIcon;
      this.rightIcon = rightIcon;

          // These are aliases, not new views: backButton is thumbnail, confirmButton is dateText
          // and actionButton is nameText, so a listener set through one name replaces one set
          // through the other.
          this.backButton = this.thumbnail;
        this.confirmButton = this.dateText;
        this.actionButton = this.nameText;
}

  public abstract void setViewModel(ProfileAttachmentFragment viewModel);

  /** The views under the names the attachment screen uses. */
  public TextView getTitle() {
    return typeText;
  }

  /**
   * Each title getter returns one fixed field: getTitle gives typeText, and the sub-title getters
   * give detailText, sizeText and statusText in turn.
   */
  public TextView getSubTitle() {
    return detailText;
  }

  public TextView getSubSubTitle() {
    return sizeText;
  }

  public TextView getSubSubSubTitle() {
    return statusText;
  }

  public ImageView getAttachment() {
    return leftIcon;
  }

  public ImageView getVideoIcon() {
    return rightIcon;
  }

  /**
   * Returns dateText, so getDecision and confirmButton reach the same view.
   */
  public TextView getDecision() {
    return dateText;
  }

  /**
   * Returns nameText, the same view as actionButton.
   */
  public TextView getReverse() {
    return nameText;
  }
}
