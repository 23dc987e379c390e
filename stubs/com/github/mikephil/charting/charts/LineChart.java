// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting, not served), written from the app's
// calls: the elevation chart of ItineraryElevationsView, drawn by its renderer
// (CubicLineChartRenderer, given through setRenderer).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.renderer.LineChartRenderer;

/**
 * A chart of lines.
 */
public class LineChart extends BarLineChartBase<LineData> implements LineDataProvider {

    private LineChartRenderer renderer;

    public LineChart(Context context) {
        super(context);
        renderer = new LineChartRenderer(this, mAnimator, mViewPortHandler);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        renderer = new LineChartRenderer(this, mAnimator, mViewPortHandler);
    }

    public void setRenderer(LineChartRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public LineData getLineData() {
        return mData;
    }

    @Override
    protected void drawData(Canvas canvas) {
        renderer.drawData(canvas);
    }
}
