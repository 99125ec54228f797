/*
 * Holds the main layout's footer menu, its three menu item layouts, an icon, a progress bar and a
 * CoordinatorLayout, plus the MainActivity variable that a subclass sets through setActivity. The
 * constructor only stores the views, and getProgressView returns progressBar under a second name.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import net.mivalix.view.ui.MainActivity;

public abstract class MainActivityBinding extends ViewDataBinding {

    public final LinearLayout footerMenu;

    public final ImageView iconView;

    public final RelativeLayout menuLeft;

    public final RelativeLayout menuCenter;

    public final RelativeLayout menuRight;

    public final ProgressBar progressBar;

    public final CoordinatorLayout snackbarLayout;

    public MainActivity activity;

    /**
     * The menu layouts are taken in left, center, right order. MainActivityBindingImpl passes
     * slots 2, 3 and 1 for them, in that order.
     */
    public MainActivityBinding(View root0, LinearLayout footerMenu, ImageView iconView,
                               RelativeLayout menuLeft, RelativeLayout menuCenter, RelativeLayout menuRight, ProgressBar progressBar, CoordinatorLayout snackbarLayout) {
        super(null, root0, 0);
        this.footerMenu = footerMenu;
        this.iconView = iconView;
        this.menuLeft = menuLeft;
        this.menuCenter = menuCenter;
        this.menuRight = menuRight;
        this.progressBar = progressBar;
        this.snackbarLayout = snackbarLayout;
    }

    public abstract void setActivity(@Nullable MainActivity activity);


    /** The progress indicator, under the name the screens use for it. */
    public ProgressBar getProgressView() {
        return progressBar;
    }
}
