// Stand-in for the app's SDK: settings of a shimmer (a light band sweeping over a view).
package com.yy.mobile.ui.widget.shimmer;

public class Shimmer {
    final int baseColor;
    final float baseAlpha;
    final int highlightColor;
    final long duration;

    private Shimmer(int baseColor, float baseAlpha, int highlightColor, long duration) {
        this.baseColor = baseColor;
        this.baseAlpha = baseAlpha;
        this.highlightColor = highlightColor;
        this.duration = duration;
    }

    public static class ColorHighlightBuilder {
        private int baseColor = 0x4CFFFFFF;
        private float baseAlpha = 1f;
        private int highlightColor = 0xFFFFFFFF;
        private long duration = 1000;

        public ColorHighlightBuilder setBaseColor(int color) {
            baseColor = color;
            return this;
        }

        public ColorHighlightBuilder setBaseAlpha(float alpha) {
            baseAlpha = alpha;
            return this;
        }

        public ColorHighlightBuilder setHighlightColor(int color) {
            highlightColor = color;
            return this;
        }

        public ColorHighlightBuilder setDuration(long millis) {
            duration = millis;
            return this;
        }

        public Shimmer build() {
            return new Shimmer(baseColor, baseAlpha, highlightColor, duration);
        }
    }
}
