// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting, not served), written from the app's
// calls: the stats and community charts' data, its bar width, and the grouping of their bars.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

/**
 * The data of a bar chart.
 */
public class BarData extends ChartData<IBarDataSet> {

    private float barWidth = 0.85f;

    public BarData(List<IBarDataSet> dataSets) {
        super(dataSets);
    }

    /**
     * In x units.
     */
    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    public float getBarWidth() {
        return barWidth;
    }

    /**
     * Places the i-th entry of every set side by side in group i: each group takes
     * setCount * (barWidth + barSpace) + groupSpace x units from fromX on, with groupSpace / 2 at
     * each end and barSpace / 2 on each side of a bar. Entries get the x of their bar's centre.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        int setCount = getDataSetCount();
        int groupCount = 0;
        for (IBarDataSet set : getDataSets()) {
            groupCount = Math.max(groupCount, set.getEntryCount());
        }
        float groupWidth = setCount * (barWidth + barSpace) + groupSpace;
        for (int i = 0; i < groupCount; i++) {
            float x = fromX + i * groupWidth + groupSpace / 2f;
            for (IBarDataSet set : getDataSets()) {
                x += barSpace / 2f;
                BarEntry entry = set.getEntryForIndex(i);
                if (entry != null) {
                    entry.setX(x + barWidth / 2f);
                }
                x += barWidth + barSpace / 2f;
            }
        }
    }
}
