/*
 * Builds, without starting, the scale animations of the like and dislike buttons; the caller
 * starts them.
 */
package com.yy.mobile.ui.profile.anchor;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.OvershootInterpolator;

/**
 * The like / dislike buttons' animations.
 */
public class FaceValueAnimationUtil {

    /** The button grows in from nothing, after delayMs. */
    public static Animator createBtnInAnim(View view, long delayMs) {
        // Scaled to 0 at once, so the button stays hidden through the start delay.
        view.setScaleX(0f);
        view.setScaleY(0f);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, "scaleX", 0f, 1f),
                ObjectAnimator.ofFloat(view, "scaleY", 0f, 1f));
        // The overshoot carries the button briefly past full size before it settles at 1.
        set.setInterpolator(new OvershootInterpolator());
        set.setDuration(300);
        set.setStartDelay(delayMs);
        return set;
    }

    /** The pressed button swells and settles back. */
    public static Animator createOperateBtnAnim(View view) {
        AnimatorSet set = new AnimatorSet();
        // Both axes go from 1 to 1.2 and back to 1 in 250 ms, so the button ends at its normal
        // size.
        set.playTogether(ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.2f, 1f),
                ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.2f, 1f));
        set.setDuration(250);
        return set;
    }
}
