package com.yy.mobile.ui.profile.view;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * Animates the barrage rows: the top line fades out while the others slide up one row and the
 * new line fades in at the bottom.
 */
public class BarrageItemAnimator extends DefaultItemAnimator {
    private static final long DURATION = 300;

    public BarrageItemAnimator() {
        setRemoveDuration(DURATION);
        setMoveDuration(DURATION);
        setAddDuration(DURATION);
        // A row whose content changes is not cross-faded.
        setSupportsChangeAnimations(false);
    }
}
