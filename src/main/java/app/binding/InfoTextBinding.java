/*
 * Holds the views of a profile attachment layout and a RegisterProfileAttachmentFragment variable
 * named viewModel. The constructor stores ten views under generic names and then aliases them
 * under names tied to their role, so several fields share one view object. Three views carry two
 * aliases each: infoText1 is both imageOnlyView and previewButton, infoText2 is both finishButton
 * and submitButton, and infoText3 is both reselectButton and selectButton. Changing the view
 * behind one of these names changes it for the other name as well.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.profile.RegisterProfileAttachmentFragment;

public abstract class InfoTextBinding extends ViewDataBinding {
    public final ImageView backButton;
    public final TextView previewButton;
    public final TextView submitButton;
    public final TextView selectButton;
    public final ImageView previewImage;
    public final TextView headerText;
    public final TextView firstCaption;
    public final TextView secondCaption;
    public final TextView thirdCaption;
    public final ImageView videoOnlyView;
    public final TextView imageOnlyView;
    public final TextView finishButton;
    public final TextView reselectButton;

  /**
   * The generic fields below are the ones the constructor receives, and every role-named field
   * above points at one of them.
   */
  public final ImageView iconView;

  public final TextView infoText1;

  public final TextView infoText2;

  public final TextView infoText3;

  public final TextView infoText4;

  public final TextView infoText5;

  public final TextView infoText6;

  public final TextView infoText7;

  public final ImageView imageView1;

  public final ImageView imageView2;

  public RegisterProfileAttachmentFragment viewModel;

  public InfoTextBinding(View root0, ImageView iconView, TextView infoText1, TextView infoText2,
                         TextView infoText3, TextView infoText4, TextView infoText5, TextView infoText6,
                         TextView infoText7, ImageView imageView1, ImageView imageView2) {
    super(null, root0, 0);
    this.iconView = iconView;
    this.infoText1 = infoText1;
    this.infoText2 = infoText2;
    this.infoText3 = infoText3;
    this.infoText4 = infoText4;
    this.infoText5 = infoText5;
    this.infoText6 = infoText6;
    this.infoText7 = infoText7;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
      // The same views under the names their screens use.
        this.previewImage = this.imageView1;
        this.headerText = this.infoText7;
        this.firstCaption = this.infoText6;
        this.secondCaption = this.infoText4;
        this.thirdCaption = this.infoText5;
        this.videoOnlyView = this.imageView2;
        this.imageOnlyView = this.infoText1;
        this.finishButton = this.infoText2;
        this.reselectButton = this.infoText3;
        // backButton is the only alias of iconView.
        this.backButton = this.iconView;
        this.previewButton = this.infoText1;
        this.submitButton = this.infoText2;
        this.selectButton = this.infoText3;
}

  /**
   * Abstract, so a subclass decides how the fragment is stored and whether a rebind follows.
   */
  public abstract void setViewModel(@Nullable RegisterProfileAttachmentFragment viewModel);

}
