/*
 * Builds a circular reveal for a Material CircularRevealWidget by running two animators at once.
 * An ObjectAnimator moves the widget's own reveal property toward the target circle, while a
 * platform ViewAnimationUtils reveal clips the view. The widget's current RevealInfo supplies the
 * starting radius, so the caller must set it before asking for the animator.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewAnimationUtils;

import com.google.android.material.circularreveal.CircularRevealWidget;

public final class CircularRevealAnimator {

    /**
     * Animates from the widget's current reveal radius to r around (x, y). The returned
     * AnimatorSet is not started. Throws IllegalStateException when the widget has no RevealInfo.
     */
    public static Animator createRevealAnimator(CircularRevealWidget revealView, float x, float y, float r) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofObject(revealView, CircularRevealWidget.CircularRevealProperty.CIRCULAR_REVEAL, CircularRevealWidget.CircularRevealEvaluator.CIRCULAR_REVEAL, new CircularRevealWidget.RevealInfo(x, y, r));
        CircularRevealWidget.RevealInfo revealInfo = revealView.getRevealInfo();
        if (revealInfo == null) {
            throw new IllegalStateException("Caller must set a non-null RevealInfo before calling this.");
        }
        float f = revealInfo.radius;
        // The platform reveal takes integer centre coordinates, so x and y are truncated, e.g.
        // 12.9 becomes 12.
        Animator animator = ViewAnimationUtils.createCircularReveal((View) revealView, (int) x, (int) y, f, r);
        AnimatorSet animatorSet = new AnimatorSet();
        // Playing both together keeps the widget's stored RevealInfo and the view clip in step for
        // the whole duration.
        animatorSet.playTogether(objectAnimator, animator);
        return animatorSet;
    }
}
