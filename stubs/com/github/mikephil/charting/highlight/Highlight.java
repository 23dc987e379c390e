// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting, not served), written from the app's
// calls: handed to OnChartValueSelectedListener; highlightValue(null) clears the highlight.
package com.github.mikephil.charting.highlight;

/**
 * A selected entry: its x and y, and the index of its data set.
 */
public class Highlight {

    private final float x;
    private final float y;
    private final int dataSetIndex;

    public Highlight(float x, float y, int dataSetIndex) {
        this.x = x;
        this.y = y;
        this.dataSetIndex = dataSetIndex;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public int getDataSetIndex() {
        return dataSetIndex;
    }

    public boolean equalTo(Highlight other) {
        return other != null && other.x == x && other.y == y && other.dataSetIndex == dataSetIndex;
    }
}
