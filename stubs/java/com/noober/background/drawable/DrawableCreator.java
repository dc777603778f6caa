/*
 * Stand-in for BackgroundLibrary's DrawableCreator (com.noober.background), which is not served or cannot be linked here.
 * It keeps only what the app's code calls: a builder for a GradientDrawable.
 */
package com.noober.background.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class DrawableCreator {

    private DrawableCreator() {
    }

    public static class Builder {
        private float cornersRadius;
        private Integer solidColor;
        private boolean hasGradient;
        private int gradientStartColor;
        private int gradientEndColor;
        private int gradientAngle;
        private int strokeColor;
        private float strokeWidth;

        public Builder() {
        }

        /** Radius of all four corners, in px. */
        public Builder setCornersRadius(float radius) {
            this.cornersRadius = radius;
            return this;
        }

        public Builder setSolidColor(int color) {
            this.solidColor = color;
            return this;
        }

        /** A linear gradient from start to end colour; it takes the place of the solid colour. */
        public Builder setGradientColor(int startColor, int endColor) {
            this.hasGradient = true;
            this.gradientStartColor = startColor;
            this.gradientEndColor = endColor;
            return this;
        }

        /**
         * Direction of the gradient in degrees, as the angle of an XML gradient: 0 runs left to
         * right (the default), 90 bottom to top, 180 right to left, 270 top to bottom.
         */
        public Builder setGradientAngle(int angle) {
            this.gradientAngle = angle;
            return this;
        }

        public Builder setStrokeColor(int color) {
            this.strokeColor = color;
            return this;
        }

        /** Stroke width in px; no stroke is drawn while it is 0. */
        public Builder setStrokeWidth(float width) {
            this.strokeWidth = width;
            return this;
        }

        public Drawable build() {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            if (hasGradient) {
                drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                drawable.setOrientation(orientation(gradientAngle));
                drawable.setColors(new int[]{gradientStartColor, gradientEndColor});
            } else if (solidColor != null) {
                drawable.setColor(solidColor);
            }
            if (cornersRadius > 0) {
                drawable.setCornerRadius(cornersRadius);
            }
            if (strokeWidth > 0) {
                // A stroke thinner than one pixel would round to nothing.
                drawable.setStroke(Math.max(1, Math.round(strokeWidth)), strokeColor);
            }
            return drawable;
        }

        private static GradientDrawable.Orientation orientation(int angle) {
            int a = ((angle % 360) + 360) % 360;
            // Rounded to the nearest multiple of 45, like an XML gradient angle.
            switch (((a + 22) / 45) % 8) {
                case 1:
                    return GradientDrawable.Orientation.BL_TR;
                case 2:
                    return GradientDrawable.Orientation.BOTTOM_TOP;
                case 3:
                    return GradientDrawable.Orientation.BR_TL;
                case 4:
                    return GradientDrawable.Orientation.RIGHT_LEFT;
                case 5:
                    return GradientDrawable.Orientation.TR_BL;
                case 6:
                    return GradientDrawable.Orientation.TOP_BOTTOM;
                case 7:
                    return GradientDrawable.Orientation.TL_BR;
                default:
                    return GradientDrawable.Orientation.LEFT_RIGHT;
            }
        }
    }
}
