// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting, not served), written from the app's
// calls: what the charts and the line renderer (CubicLineChartRenderer) read of a data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;

import java.util.List;

/**
 * Entries sorted by x, with their colours and the y axis they are drawn against.
 */
public interface IDataSet<T extends Entry> {

    int getEntryCount();

    /**
     * The entry at index, or null when there is none.
     */
    T getEntryForIndex(int index);

    String getLabel();

    List<Integer> getColors();

    /**
     * The colour of the entry at index; the colours repeat when there are fewer than entries.
     */
    int getColor(int index);

    YAxis.AxisDependency getAxisDependency();

    float getXMin();

    float getXMax();

    float getYMin();

    float getYMax();

    boolean isDrawValuesEnabled();

    boolean isHighlightEnabled();
}
