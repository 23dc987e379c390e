// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting, not served), written from the app's
// calls: what the line and bar charts share: the left and right y axes, their transformers, the
// axes, grid and legend drawn around the data, and the gesture switches the app turns off.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.Transformer;

/**
 * A chart with an x axis and a y axis on each side. Zooming and dragging are not implemented by
 * this stand-in (the app turns them off); a tap highlights the entry under it.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {

    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Transformer leftTransformer = new Transformer(mViewPortHandler);
    private final Transformer rightTransformer = new Transformer(mViewPortHandler);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * These gesture flags, and the ones below them, are only stored: nothing in this stub reads
     * them, and it neither zooms nor drags. In MPAndroidChart they turn double-tap zoom, pinch
     * zoom, scaling, dragging, drag highlighting and y auto-scaling on and off.
     */
    private boolean doubleTapToZoom = true;
    private boolean pinchZoom = false;
    private boolean scaleXEnabled = true;
    private boolean scaleYEnabled = true;
    private boolean dragEnabled = true;
    private boolean highlightPerDrag = true;
    private boolean autoScaleMinMax = false;
    private boolean drawGridBackground = false;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public YAxis getAxis(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
    }

    public Transformer getTransformer(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? leftTransformer : rightTransformer;
    }

    public float getLowestVisibleX() {
        return mXAxis.getAxisMinimum();
    }

    public float getHighestVisibleX() {
        return mXAxis.getAxisMaximum();
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        this.doubleTapToZoom = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        this.pinchZoom = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        this.scaleXEnabled = enabled;
        this.scaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        this.scaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        this.scaleYEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        this.highlightPerDrag = enabled;
    }

    public void setAutoScaleMinMaxEnabled(boolean enabled) {
        this.autoScaleMinMax = enabled;
    }

    /**
     * Fills the data area with light grey before drawing.
     */
    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
    }

    /**
     * Room added on each side of the data's x range (bars are wider than their x).
     */
    protected float getXRangeSpace() {
        return 0f;
    }

    /**
     * How far (in x units) a tap may be from an entry's x to select it.
     */
    protected float getHighlightHalfWidth() {
        return Float.MAX_VALUE;
    }

    /**
     * Draws the data sets inside the content rectangle.
     */
    protected abstract void drawData(Canvas canvas);

    private void computeAxes() {
        float xMin = mData.getXMin() - getXRangeSpace();
        float xMax = mData.getXMax() + getXRangeSpace();
        if (mXAxis.isAxisMinCustom()) {
            xMin = mXAxis.getCustomMinimum();
        }
        if (mXAxis.isAxisMaxCustom()) {
            xMax = mXAxis.getCustomMaximum();
        }
        if (xMax <= xMin && !mXAxis.isAxisMinCustom() && !mXAxis.isAxisMaxCustom()) {
            xMin -= 1f;
            xMax += 1f;
        }
        mXAxis.computeAxis(xMin, xMax);
        computeYAxis(mAxisLeft, YAxis.AxisDependency.RIGHT);
        computeYAxis(mAxisRight, YAxis.AxisDependency.LEFT);
    }

    /**
     * The range of the sets drawn against the axis (of the other axis' sets when it has none),
     * widened by the axis' spaces, unless its minimum or maximum is set.
     */
    private void computeYAxis(YAxis axis, YAxis.AxisDependency other) {
        float dataMin = mData.getYMin(axis.getAxisDependency());
        float dataMax = mData.getYMax(axis.getAxisDependency());
        if (dataMin > dataMax) {
            dataMin = mData.getYMin(other);
            dataMax = mData.getYMax(other);
        }
        if (dataMin > dataMax) {
            dataMin = 0f;
            dataMax = 0f;
        }
        float min = axis.isAxisMinCustom() ? axis.getCustomMinimum() : dataMin;
        float max = axis.isAxisMaxCustom() ? axis.getCustomMaximum() : dataMax;
        float range = Math.abs(max - min);
        if (range == 0f) {
            if (!axis.isAxisMaxCustom()) {
                max += 1f;
            }
            if (!axis.isAxisMinCustom()) {
                min -= 1f;
            }
            range = Math.abs(max - min);
        }
        if (!axis.isAxisMinCustom()) {
            min -= range * axis.getSpaceBottom() / 100f;
        }
        if (!axis.isAxisMaxCustom()) {
            max += range * axis.getSpaceTop() / 100f;
        }
        axis.computeAxis(min, max);
    }

    private float maxLabelWidth(YAxis axis) {
        textPaint.setTextSize(axis.getTextSize() * mDensity);
        float width = 0f;
        for (float value : axis.getLabelValues()) {
            width = Math.max(width, textPaint.measureText(axis.getFormattedLabel(value)));
        }
        return width;
    }

    private boolean hasLegend() {
        if (!getLegend().isEnabled()) {
            return false;
        }
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            if (set.getLabel() != null && !set.getLabel().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        // Axes and margins are worked out again on every draw. Data changed in place therefore
        // shows on the next invalidate. MPAndroidChart instead does this work in
        // notifyDataSetChanged, which must be called after the data changes.
        computeAxes();
        float pad = 5f * mDensity;
        textPaint.setTextSize(mXAxis.getTextSize() * mDensity);
        float xLabelHeight = textPaint.getFontSpacing();
        float left = pad + (mAxisLeft.isEnabled() ? maxLabelWidth(mAxisLeft) + pad : 0f);
        float right = pad + (mAxisRight.isEnabled() ? maxLabelWidth(mAxisRight) + pad : 0f);
        float top = pad + xLabelHeight / 2f;
        float bottom = pad + xLabelHeight / 2f;
        if (mXAxis.isEnabled() && mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
            bottom += xLabelHeight;
        }
        if (mXAxis.isEnabled() && mXAxis.getPosition() == XAxis.XAxisPosition.TOP) {
            top += xLabelHeight;
        }
        if (hasLegend()) {
            bottom += getLegend().getTextSize() * mDensity * 1.5f;
        }
        mViewPortHandler.setChartDimens(getWidth(), getHeight(), left, top, right, bottom);
        leftTransformer.prepare(mXAxis.getAxisMinimum(), mXAxis.getAxisMaximum(),
                mAxisLeft.getAxisMinimum(), mAxisLeft.getAxisMaximum());
        rightTransformer.prepare(mXAxis.getAxisMinimum(), mXAxis.getAxisMaximum(),
                mAxisRight.getAxisMinimum(), mAxisRight.getAxisMaximum());
        RectF content = mViewPortHandler.getContentRect();

        if (drawGridBackground) {
            Paint background = new Paint();
            background.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, background);
        }
        drawYAxisLines(canvas, mAxisLeft, content);
        drawYAxisLines(canvas, mAxisRight, content);
        drawXAxisLines(canvas, content);

        int saveId = canvas.save();
        canvas.clipRect(content);
        drawData(canvas);
        canvas.restoreToCount(saveId);

        drawYLabels(canvas, mAxisLeft, content);
        drawYLabels(canvas, mAxisRight, content);
        drawXLabels(canvas, content);
        if (hasLegend()) {
            drawLegend(canvas);
        }
    }

    private void drawYAxisLines(Canvas canvas, YAxis axis, RectF content) {
        if (!axis.isEnabled()) {
            return;
        }
        Transformer transformer = getTransformer(axis.getAxisDependency());
        linePaint.setStrokeWidth(mDensity);
        if (axis.isDrawGridLinesEnabled()) {
            linePaint.setColor(axis.getGridColor());
            for (float value : axis.getLabelValues()) {
                float y = transformer.valueToPixelY(value);
                if (y >= content.top - 1f && y <= content.bottom + 1f) {
                    canvas.drawLine(content.left, y, content.right, y, linePaint);
                }
            }
        }
        if (axis.isDrawZeroLineEnabled() && axis.getAxisMinimum() <= 0f && axis.getAxisMaximum() >= 0f) {
            linePaint.setColor(axis.getZeroLineColor());
            float y = transformer.valueToPixelY(0f);
            canvas.drawLine(content.left, y, content.right, y, linePaint);
        }
        if (axis.isDrawAxisLineEnabled()) {
            linePaint.setColor(axis.getAxisLineColor());
            float x = axis.getAxisDependency() == YAxis.AxisDependency.LEFT ? content.left : content.right;
            canvas.drawLine(x, content.top, x, content.bottom, linePaint);
        }
    }

    private void drawXAxisLines(Canvas canvas, RectF content) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        Transformer transformer = getTransformer(YAxis.AxisDependency.LEFT);
        linePaint.setStrokeWidth(mDensity);
        if (mXAxis.isDrawGridLinesEnabled()) {
            linePaint.setColor(mXAxis.getGridColor());
            float shift = mXAxis.isCenterAxisLabelsEnabled() ? mXAxis.getLabelStep() / 2f : 0f;
            for (float value : mXAxis.getLabelValues()) {
                float x = transformer.valueToPixelX(value - shift);
                if (x >= content.left - 1f && x <= content.right + 1f) {
                    canvas.drawLine(x, content.top, x, content.bottom, linePaint);
                }
            }
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            linePaint.setColor(mXAxis.getAxisLineColor());
            float y = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? content.bottom : content.top;
            canvas.drawLine(content.left, y, content.right, y, linePaint);
        }
    }

    private void drawYLabels(Canvas canvas, YAxis axis, RectF content) {
        if (!axis.isEnabled()) {
            return;
        }
        Transformer transformer = getTransformer(axis.getAxisDependency());
        textPaint.setTextSize(axis.getTextSize() * mDensity);
        textPaint.setColor(axis.getTextColor());
        boolean left = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
        textPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float x = left ? content.left - 5f * mDensity : content.right + 5f * mDensity;
        for (float value : axis.getLabelValues()) {
            float y = transformer.valueToPixelY(value);
            if (y >= content.top - 1f && y <= content.bottom + 1f) {
                canvas.drawText(axis.getFormattedLabel(value), x, y + textPaint.getTextSize() / 3f, textPaint);
            }
        }
    }

    private void drawXLabels(Canvas canvas, RectF content) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        Transformer transformer = getTransformer(YAxis.AxisDependency.LEFT);
        textPaint.setTextSize(mXAxis.getTextSize() * mDensity);
        textPaint.setColor(mXAxis.getTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        boolean bottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float y = bottom ? content.bottom + 5f * mDensity + textPaint.getTextSize() : content.top - 5f * mDensity;
        for (float value : mXAxis.getLabelValues()) {
            float x = transformer.valueToPixelX(value);
            if (x >= content.left - 1f && x <= content.right + 1f) {
                // A label at an edge is moved in so that it stays whole inside the view.
                String label = mXAxis.getFormattedLabel(value);
                float half = textPaint.measureText(label) / 2f;
                canvas.drawText(label, Math.max(half, Math.min(x, getWidth() - half)), y, textPaint);
            }
        }
    }

    private void drawLegend(Canvas canvas) {
        Legend legend = getLegend();
        textPaint.setTextSize(legend.getTextSize() * mDensity);
        textPaint.setColor(legend.getTextColor());
        textPaint.setTextAlign(Paint.Align.LEFT);
        float size = legend.getTextSize() * mDensity;
        float x = 5f * mDensity;
        float y = getHeight() - 5f * mDensity;
        Paint square = new Paint();
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            if (set.getLabel() == null || set.getLabel().isEmpty()) {
                continue;
            }
            square.setColor(set.getColor(0));
            canvas.drawRect(x, y - size, x + size, y, square);
            x += size * 1.5f;
            canvas.drawText(set.getLabel(), x, y, textPaint);
            x += textPaint.measureText(set.getLabel()) + size;
        }
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        RectF content = mViewPortHandler.getContentRect();
        if (!content.contains(x, y)) {
            return null;
        }
        // Only the distance along x counts, and a tie goes to the earlier data set.
        // MPAndroidChart's ChartHighlighter also picks among the entries nearest in x by their
        // pixel distance to the touch.
        float value = getTransformer(YAxis.AxisDependency.LEFT).pixelToValueX(x);
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(i);
            if (!set.isHighlightEnabled()) {
                continue;
            }
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry entry = set.getEntryForIndex(j);
                float distance = Math.abs(entry.getX() - value);
                if (distance <= getHighlightHalfWidth() && distance < bestDistance) {
                    bestDistance = distance;
                    best = new Highlight(entry.getX(), entry.getY(), i);
                }
            }
        }
        return best;
    }

    @Override
    protected float[] getMarkerPosition(Entry entry, Highlight highlight) {
        IDataSet<? extends Entry> set = mData.getDataSetByIndex(highlight.getDataSetIndex());
        float[] point = {entry.getX(), entry.getY() * mAnimator.getPhaseY()};
        getTransformer(set.getAxisDependency()).pointValuesToPixel(point);
        return point;
    }
}
