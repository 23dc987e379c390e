// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting, not served), written from the app's
// calls: what a line renderer (CubicLineChartRenderer's mChart) asks of its chart.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.utils.Transformer;

/**
 * A chart drawing line data.
 */
public interface LineDataProvider {

    LineData getLineData();

    Transformer getTransformer(YAxis.AxisDependency axis);

    YAxis getAxis(YAxis.AxisDependency axis);

    /**
     * The x value at the left edge of the data area.
     */
    float getLowestVisibleX();

    /**
     * The x value at the right edge of the data area.
     */
    float getHighestVisibleX();
}
