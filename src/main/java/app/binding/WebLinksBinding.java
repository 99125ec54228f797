package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.mivalix.view.ui.MainActivity;

import app.profile.MyPageFragment;

/**
 * Binding with six link rows and a web view. activity and viewModel, a MyPageFragment, are both
 * nullable variables.
 */
public abstract class WebLinksBinding extends ViewDataBinding {
    public final LinearLayout initialLayout;
    public final LinearLayout homeLayout;
    public final LinearLayout settingsLayout;
    public final LinearLayout locationLayout;
    public final LinearLayout profileLayout;
    public final LinearLayout infoLayout;

    public final ImageView iconView;

    public final LinearLayout linkLayout1;

    public final LinearLayout linkLayout2;

    public final LinearLayout linkLayout3;

    public final LinearLayout linkLayout4;

    public final LinearLayout linkLayout5;

    public final LinearLayout linkLayout6;

    public final TextView titleText;

    public final ImageView arrowImage;

    public final TextView subtitleText;

    public final WebView webView;

    public MainActivity activity;
    public MyPageFragment viewModel;

    /**
     * Views arrive as icon, six link rows, title, arrow, subtitle, then web view. Adjacent
     * parameters share types, so a swapped argument still compiles but binds the wrong view.
     */
    public WebLinksBinding(View root0, ImageView iconView, LinearLayout linkLayout1,
                           LinearLayout linkLayout2, LinearLayout linkLayout3, LinearLayout linkLayout4,
                           LinearLayout linkLayout5, LinearLayout linkLayout6, TextView titleText, ImageView arrowImage,
                           TextView subtitleText, WebView webView) {
        super(null, root0, 0);
        this.iconView = iconView;
        this.linkLayout1 = linkLayout1;
        this.linkLayout2 = linkLayout2;
        this.linkLayout3 = linkLayout3;
        this.linkLayout4 = linkLayout4;
        this.linkLayout5 = linkLayout5;
        this.linkLayout6 = linkLayout6;
        this.titleText = titleText;
        this.arrowImage = arrowImage;
        this.subtitleText = subtitleText;
        this.webView = webView;
            this.initialLayout = this.linkLayout1;
        this.homeLayout = this.linkLayout2;
        this.settingsLayout = this.linkLayout3;
        this.locationLayout = this.linkLayout4;
        this.profileLayout = this.linkLayout5;
        this.infoLayout = this.linkLayout6;
}

    public abstract void setViewModel(@Nullable MyPageFragment viewModel);
    public abstract void setActivity(@Nullable MainActivity activity);

    /** The unread badge, under the name my page's observer uses. */
    public ImageView getImageView() {
        return iconView;
    }
}
