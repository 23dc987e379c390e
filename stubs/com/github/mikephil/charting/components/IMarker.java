// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting, not served), written from the app's
// calls: what chart.setMarker takes (the app's ChartPopupMarkerView, through MarkerView).
package com.github.mikephil.charting.components;

import android.graphics.Canvas;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Drawn by the chart at the highlighted entry.
 */
public interface IMarker {

    /**
     * Called before each draw with the highlighted entry.
     */
    void refreshContent(Entry e, Highlight highlight);

    /**
     * Draws the marker for the point at posX, posY (pixels).
     */
    void draw(Canvas canvas, float posX, float posY);
}
