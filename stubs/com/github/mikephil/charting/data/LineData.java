// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting, not served), written from the app's
// calls: the elevation chart's data.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/**
 * The data of a line chart.
 */
public class LineData extends ChartData<ILineDataSet> {

    public LineData(List<ILineDataSet> dataSets) {
        super(dataSets);
    }
}
