// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting, not served), written from the app's
// calls: LineChart's renderer, extended by CubicLineChartRenderer (its fields mChart, mAnimator,
// mViewPortHandler, mRenderPaint, mBitmapCanvas, mXBounds and drawLinear / drawLinearFill).
package com.github.mikephil.charting.renderer;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws each line data set as straight segments between its entries, each segment in the colour
 * of the entry it starts from, with optional fill below it, circles on the entries and values above
 * them.
 */
public class LineChartRenderer {

    protected final LineDataProvider mChart;
    protected final ChartAnimator mAnimator;
    protected final ViewPortHandler mViewPortHandler;
    protected final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Where dashed data sets are drawn, then copied onto the chart. */
    protected Canvas mBitmapCanvas;
    protected final XBounds mXBounds = new XBounds();

    private Bitmap drawBitmap;
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density = Resources.getSystem().getDisplayMetrics().density;

    public LineChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        this.mChart = chart;
        this.mAnimator = animator;
        this.mViewPortHandler = viewPortHandler;
        valuePaint.setTextAlign(Paint.Align.CENTER);
        valuePaint.setTextSize(9f * density);
    }

    /**
     * The indices of the entries inside the visible x range: min to min + range.
     */
    public class XBounds {

        public int min;
        public int max;
        public int range;

        /**
         * Only entries whose x lies inside the visible range are taken. MPAndroidChart also takes
         * the nearest entry beyond each edge and scales range by the animator's phaseX.
         */
        public void set(LineDataProvider chart, ILineDataSet dataSet) {
            float low = chart.getLowestVisibleX();
            float high = chart.getHighestVisibleX();
            min = 0;
            max = -1;
            boolean found = false;
            for (int i = 0; i < dataSet.getEntryCount(); i++) {
                float x = dataSet.getEntryForIndex(i).getX();
                if (x >= low && x <= high) {
                    if (!found) {
                        min = i;
                        found = true;
                    }
                    max = i;
                }
            }
            range = found ? max - min : -1;
        }
    }

    /**
     * Unlike the library, this draws data sets even when they are hidden, makes the bitmap only
     * when some set is dashed, and draws circles and values here rather than in separate calls.
     */
    public void drawData(Canvas c) {
        LineData lineData = mChart.getLineData();
        if (lineData == null) {
            return;
        }
        boolean dashed = false;
        for (ILineDataSet set : lineData.getDataSets()) {
            dashed |= set.isDashedLineEnabled();
        }
        if (dashed) {
            int width = (int) mViewPortHandler.getChartWidth();
            int height = (int) mViewPortHandler.getChartHeight();
            if (drawBitmap == null || drawBitmap.getWidth() != width || drawBitmap.getHeight() != height) {
                drawBitmap = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
                mBitmapCanvas = new Canvas(drawBitmap);
            }
            drawBitmap.eraseColor(Color.TRANSPARENT);
        }
        for (ILineDataSet set : lineData.getDataSets()) {
            if (set.getEntryCount() > 0) {
                mRenderPaint.setStrokeWidth(set.getLineWidth() * density);
                mRenderPaint.setShader(null);
                drawLinear(c, set);
            }
        }
        if (dashed) {
            c.drawBitmap(drawBitmap, 0f, 0f, null);
        }
        for (ILineDataSet set : lineData.getDataSets()) {
            if (set.getEntryCount() > 0) {
                drawCirclesAndValues(c, set);
            }
        }
    }

    protected void drawLinear(Canvas c, ILineDataSet dataSet) {
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
        float phaseY = mAnimator.getPhaseY();
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mXBounds.set(mChart, dataSet);
        if (dataSet.isDrawFilledEnabled()) {
            drawLinearFill(c, dataSet, trans, mXBounds);
        }
        Canvas canvas = dataSet.isDashedLineEnabled() ? mBitmapCanvas : c;
        float[] segment = new float[4];
        for (int j = mXBounds.min; j < mXBounds.min + mXBounds.range; j++) {
            Entry from = dataSet.getEntryForIndex(j);
            Entry to = dataSet.getEntryForIndex(j + 1);
            segment[0] = from.getX();
            segment[1] = from.getY() * phaseY;
            segment[2] = to.getX();
            segment[3] = to.getY() * phaseY;
            trans.pointValuesToPixel(segment);
            mRenderPaint.setColor(dataSet.getColor(j));
            // Segments outside the content area are not skipped here, while the library skips
            // them.
            canvas.drawLine(segment[0], segment[1], segment[2], segment[3], mRenderPaint);
        }
    }

    /**
     * Fills the area between the line and the bottom of its axis range with the data set's first
     * colour at its fill alpha.
     */
    protected void drawLinearFill(Canvas c, ILineDataSet dataSet, Transformer trans, XBounds bounds) {
        if (bounds.range < 0) {
            return;
        }
        float phaseY = mAnimator.getPhaseY();
        // The fill always goes down to the axis minimum in getColor(0). The library takes the fill
        // line from the set's fill formatter and uses the set's fill colour.
        float bottom = mChart.getAxis(dataSet.getAxisDependency()).getAxisMinimum();
        float[] point = new float[2];
        Path fill = new Path();
        for (int j = bounds.min; j <= bounds.min + bounds.range; j++) {
            Entry e = dataSet.getEntryForIndex(j);
            if (j == bounds.min) {
                point[0] = e.getX();
                point[1] = bottom;
                trans.pointValuesToPixel(point);
                fill.moveTo(point[0], point[1]);
            }
            point[0] = e.getX();
            point[1] = e.getY() * phaseY;
            trans.pointValuesToPixel(point);
            fill.lineTo(point[0], point[1]);
        }
        point[0] = dataSet.getEntryForIndex(bounds.min + bounds.range).getX();
        point[1] = bottom;
        trans.pointValuesToPixel(point);
        fill.lineTo(point[0], point[1]);
        fill.close();
        Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(dataSet.getColor(0));
        fillPaint.setAlpha(dataSet.getFillAlpha());
        c.drawPath(fill, fillPaint);
    }

    private void drawCirclesAndValues(Canvas c, ILineDataSet dataSet) {
        if (!dataSet.isDrawCirclesEnabled() && !dataSet.isDrawValuesEnabled()) {
            return;
        }
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
        mXBounds.set(mChart, dataSet);
        Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setStyle(Paint.Style.FILL);
        float[] point = new float[2];
        for (int j = mXBounds.min; j <= mXBounds.min + mXBounds.range; j++) {
            Entry e = dataSet.getEntryForIndex(j);
            point[0] = e.getX();
            point[1] = e.getY() * mAnimator.getPhaseY();
            trans.pointValuesToPixel(point);
            if (dataSet.isDrawCirclesEnabled()) {
                circlePaint.setColor(dataSet.getColor(j));
                // Circles have a fixed 4 dp radius and a white 2 dp hole, and values are drawn at
                // 9 dp in the entry colour. The library reads all of these from the set's circle
                // and value settings.
                c.drawCircle(point[0], point[1], 4f * density, circlePaint);
                if (dataSet.isDrawCircleHoleEnabled()) {
                    circlePaint.setColor(Color.WHITE);
                    c.drawCircle(point[0], point[1], 2f * density, circlePaint);
                }
            }
            if (dataSet.isDrawValuesEnabled()) {
                valuePaint.setColor(dataSet.getColor(j));
                // The value is written with plain String.valueOf, not the library's value
                // formatter.
                c.drawText(String.valueOf(e.getY()), point[0], point[1] - 6f * density, valuePaint);
            }
        }
    }
}
