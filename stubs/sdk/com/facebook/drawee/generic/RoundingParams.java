/** Stand-in for Fresco's RoundingParams: rounded corners or a circle, and a border, for a drawee view. */
package com.facebook.drawee.generic;

public class RoundingParams {
    private float cornersRadius;
    private boolean roundAsCircle;
    private int borderColor;
    private float borderWidth;

    public static RoundingParams fromCornersRadius(float radius) {
        RoundingParams params = new RoundingParams();
        params.cornersRadius = radius;
        return params;
    }

    public RoundingParams setBorder(int color, float width) {
        borderColor = color;
        borderWidth = width;
        return this;
    }

    /** A circle (the view's inscribed one) instead of rounded corners. */
    public RoundingParams setRoundAsCircle(boolean roundAsCircle) {
        this.roundAsCircle = roundAsCircle;
        return this;
    }

    public float getCornersRadius() {
        return cornersRadius;
    }

    public boolean getRoundAsCircle() {
        return roundAsCircle;
    }

    public int getBorderColor() {
        return borderColor;
    }

    public float getBorderWidth() {
        return borderWidth;
    }
}
