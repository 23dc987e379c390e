// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting, not served), written from the app's
// calls: the bars of the stats and community charts, with their highlight colour.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

/**
 * Entries drawn as bars.
 */
public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {

    private int highLightColor = Color.BLACK;
    private int highLightAlpha = 120;
    private int barShadowColor = Color.LTGRAY;

    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }

    public void setHighLightColor(int color) {
        this.highLightColor = color;
    }

    @Override
    public int getHighLightColor() {
        return highLightColor;
    }

    /**
     * 0 to 255.
     */
    public void setHighLightAlpha(int alpha) {
        this.highLightAlpha = alpha;
    }

    @Override
    public int getHighLightAlpha() {
        return highLightAlpha;
    }

    /**
     * The colour of the full-height shadow behind each bar (this stand-in draws no shadow).
     */
    public void setBarShadowColor(int color) {
        this.barShadowColor = color;
    }

    public int getBarShadowColor() {
        return barShadowColor;
    }
}
