// Stand-in for the app's SDK: a layout that shakes (rotates back and forth) its content.
package com.yy.mobile.ui.home.reward.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.CycleInterpolator;
import android.widget.FrameLayout;

public class ShakableLayout extends FrameLayout {
    public static class ShakeConfig {
        final int time;
        final float frequency;

        ShakeConfig(int time, float frequency) {
            this.time = time;
            this.frequency = frequency;
        }

        public static class Builder {
            private int time = 5;
            private float frequency = 0.2f;

            /** Number of swings. */
            public Builder time(int time) {
                this.time = time;
                return this;
            }

            /** Seconds per swing. */
            public Builder frequency(float frequency) {
                this.frequency = frequency;
                return this;
            }

            public ShakeConfig build() {
                return new ShakeConfig(time, frequency);
            }
        }
    }

    public ShakableLayout(Context context) {
        super(context);
    }

    public ShakableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void shake(ShakeConfig config) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(this, "rotation", 0f, 8f);
        anim.setInterpolator(new CycleInterpolator(config.time));
        anim.setDuration((long) (config.time * config.frequency * 1000));
        anim.start();
    }
}
