// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting, not served), written from the app's
// calls: the stats and community bar charts (bars side by side with groupBars, highlighted bar).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.Transformer;

/**
 * A chart of bars rising from 0, each bar.getBarWidth() x units wide and centred on its entry's x.
 */
public class BarChart extends BarLineChartBase<BarData> {

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarData getBarData() {
        return mData;
    }

    /**
     * See BarData.groupBars; needs the data set.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        mData.groupBars(fromX, groupSpace, barSpace);
        invalidate();
    }

    @Override
    protected float getXRangeSpace() {
        return mData.getBarWidth() / 2f;
    }

    @Override
    protected float getHighlightHalfWidth() {
        return mData.getBarWidth() / 2f;
    }

    @Override
    protected void drawData(Canvas canvas) {
        float halfWidth = mData.getBarWidth() / 2f;
        Highlight highlighted = getHighlighted();
        Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        valuePaint.setTextAlign(Paint.Align.CENTER);
        valuePaint.setTextSize(9f * mDensity);
        float[] rect = new float[4];
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IBarDataSet set = mData.getDataSetByIndex(i);
            Transformer transformer = getTransformer(set.getAxisDependency());
            for (int j = 0; j < set.getEntryCount(); j++) {
                BarEntry entry = set.getEntryForIndex(j);
                float y = entry.getY() * mAnimator.getPhaseY();
                rect[0] = entry.getX() - halfWidth;
                rect[1] = Math.max(y, 0f);
                rect[2] = entry.getX() + halfWidth;
                rect[3] = Math.min(y, 0f);
                transformer.pointValuesToPixel(rect);
                barPaint.setColor(set.getColor(j));
                canvas.drawRect(rect[0], rect[1], rect[2], rect[3], barPaint);
                if (highlighted != null && highlighted.getDataSetIndex() == i && highlighted.getX() == entry.getX()) {
                    barPaint.setColor(set.getHighLightColor());
                    barPaint.setAlpha(set.getHighLightAlpha());
                    canvas.drawRect(rect[0], rect[1], rect[2], rect[3], barPaint);
                }
                if (set.isDrawValuesEnabled()) {
                    valuePaint.setColor(set.getColor(j));
                    // The value is written with String.valueOf, so 12 shows as "12.0".
                    // MPAndroidChart formats drawn values through the data set's value formatter.
                    canvas.drawText(String.valueOf(entry.getY()), (rect[0] + rect[2]) / 2f,
                            rect[1] - 3f * mDensity, valuePaint);
                }
            }
        }
    }
}
