/*
 * Holds the views of a page with a header icon, six LinearLayouts, title and subtitle texts, an
 * arrow image and a web view, plus two variables: a MainActivity and a MyPageFragment named
 * viewModel. The constructor only stores the views. The variables are set through the abstract
 * setters a subclass implements, and getImageView returns iconView under a second name.
 */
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

public abstract class WebLinksBinding extends ViewDataBinding {
    public final ImageView iconView;

    public final LinearLayout initialLayout;

    public final LinearLayout homeLayout;

    public final LinearLayout settingsLayout;

    public final LinearLayout locationLayout;

    public final LinearLayout profileLayout;

    public final LinearLayout infoLayout;

    public final TextView titleText;

    public final ImageView arrowImage;

    public final TextView subtitleText;

    public final WebView webView;

    /**
     * Both variables are nullable and stay null until their setters run.
     */
    public MainActivity activity;
    public MyPageFragment viewModel;

    public WebLinksBinding(View root0, ImageView iconView, LinearLayout initialLayout,
                           LinearLayout homeLayout, LinearLayout settingsLayout, LinearLayout locationLayout,
                           LinearLayout profileLayout, LinearLayout infoLayout, TextView titleText, ImageView arrowImage,
                           TextView subtitleText, WebView webView) {
        super(null, root0, 0);
        this.iconView = iconView;
        this.initialLayout = initialLayout;
        this.homeLayout = homeLayout;
        this.settingsLayout = settingsLayout;
        this.locationLayout = locationLayout;
        this.profileLayout = profileLayout;
        this.infoLayout = infoLayout;
        this.titleText = titleText;
        this.arrowImage = arrowImage;
        this.subtitleText = subtitleText;
        this.webView = webView;
    }

    public abstract void setViewModel(@Nullable MyPageFragment viewModel);
    public abstract void setActivity(@Nullable MainActivity activity);

    /** The unread badge, under the name my page's observer uses. */
    public ImageView getImageView() {
        return iconView;
    }
}
