// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting, not served), written from the app's
// calls: the charts' left and right axes (range, head room, zero line, labels).
package com.github.mikephil.charting.components;

import android.graphics.Color;

/**
 * A vertical axis, on the left or the right of the data.
 */
public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT,
        RIGHT
    }

    private final AxisDependency axisDependency;
    private float spaceTop = 10f;
    private float spaceBottom = 10f;
    private boolean drawZeroLine = false;
    private int zeroLineColor = Color.GRAY;

    public YAxis(AxisDependency axisDependency) {
        this.axisDependency = axisDependency;
    }

    public AxisDependency getAxisDependency() {
        return axisDependency;
    }

    /**
     * Room left above the largest value, in percent of the range.
     */
    public void setSpaceTop(float percent) {
        this.spaceTop = percent;
    }

    public float getSpaceTop() {
        return spaceTop;
    }

    public float getSpaceBottom() {
        return spaceBottom;
    }

    public void setDrawZeroLine(boolean enabled) {
        this.drawZeroLine = enabled;
    }

    public boolean isDrawZeroLineEnabled() {
        return drawZeroLine;
    }

    public int getZeroLineColor() {
        return zeroLineColor;
    }

    /**
     * True sets the minimum to 0; false lets the data decide it again, undoing any minimum set.
     */
    public void setStartAtZero(boolean startAtZero) {
        if (startAtZero) {
            setAxisMinimum(0f);
        } else {
            resetAxisMinimum();
        }
    }
}
