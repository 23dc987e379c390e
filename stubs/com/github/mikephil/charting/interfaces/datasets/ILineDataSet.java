// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting, not served), written from the app's
// calls: the type of the elevation chart's data sets, read by CubicLineChartRenderer.
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.data.Entry;

/**
 * A data set drawn as a line.
 */
public interface ILineDataSet extends IDataSet<Entry> {

    /**
     * Always false: this stand-in draws solid lines only.
     */
    boolean isDashedLineEnabled();

    /**
     * Always null: no dash is set on a line.
     */
    DashPathEffect getDashPathEffect();

    boolean isDrawFilledEnabled();

    /**
     * In dp.
     */
    float getLineWidth();

    int getFillAlpha();

    boolean isDrawCirclesEnabled();

    boolean isDrawCircleHoleEnabled();
}
