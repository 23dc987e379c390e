// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting, not served), written from the app's
// calls: CubicLineChartRenderer asks it whether a point lies within the drawing area.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/**
 * The chart's size and the area inside it where the data is drawn (the content rectangle), the
 * rest being left to the axis labels.
 */
public class ViewPortHandler {

    /** Pixels a point may lie outside the content and still count as inside. */
    private static final float TOLERANCE = 1f;

    private final RectF contentRect = new RectF();
    private float chartWidth;
    private float chartHeight;

    public void setChartDimens(float width, float height, float offsetLeft, float offsetTop,
                               float offsetRight, float offsetBottom) {
        chartWidth = width;
        chartHeight = height;
        contentRect.set(offsetLeft, offsetTop, Math.max(offsetLeft, width - offsetRight),
                Math.max(offsetTop, height - offsetBottom));
    }

    public RectF getContentRect() {
        return contentRect;
    }

    public float getChartWidth() {
        return chartWidth;
    }

    public float getChartHeight() {
        return chartHeight;
    }

    public boolean isInBoundsLeft(float x) {
        return x >= contentRect.left - TOLERANCE;
    }

    public boolean isInBoundsRight(float x) {
        return x <= contentRect.right + TOLERANCE;
    }

    public boolean isInBoundsTop(float y) {
        return y >= contentRect.top - TOLERANCE;
    }

    public boolean isInBoundsBottom(float y) {
        return y <= contentRect.bottom + TOLERANCE;
    }
}
