// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting, not served), written from the app's
// calls: what the line and bar charts share (data, description, legend, no-data text, marker,
// taps that highlight an entry and tell the OnChartValueSelectedListener), drawn on a Canvas.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * A chart view. Without data (or with no entry) it writes its no-data text in its middle.
 */
public abstract class Chart<T extends ChartData<?>> extends ViewGroup {

    protected T mData;
    protected final XAxis mXAxis = new XAxis();
    protected final ChartAnimator mAnimator = new ChartAnimator();
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected final float mDensity;

    private Description description = new Description();
    private final Legend legend = new Legend();
    private String noDataText = "No chart data available.";
    private IMarker marker;
    private boolean drawMarkers = true;
    private boolean touchEnabled = true;
    private boolean highlightPerTap = true;
    private OnChartValueSelectedListener selectionListener;
    private Highlight highlighted;
    private float downX;
    private float downY;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
        setWillNotDraw(false);
    }

    public void setData(T data) {
        this.mData = data;
        this.highlighted = null;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public ChartAnimator getAnimator() {
        return mAnimator;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setNoDataText(String text) {
        this.noDataText = text;
    }

    public void setMarker(IMarker marker) {
        this.marker = marker;
    }

    public void setDrawMarkers(boolean enabled) {
        this.drawMarkers = enabled;
    }

    /**
     * The same switch as setDrawMarkers.
     */
    public void setDrawMarkerViews(boolean enabled) {
        setDrawMarkers(enabled);
    }

    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        this.highlightPerTap = enabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.selectionListener = listener;
    }

    /**
     * Highlights the entry (null clears the highlight) without telling the listener.
     */
    public void highlightValue(Highlight highlight) {
        highlightValue(highlight, false);
    }

    private void highlightValue(Highlight highlight, boolean callListener) {
        Entry entry = highlight != null && mData != null ? mData.getEntryForHighlight(highlight) : null;
        highlighted = entry != null ? highlight : null;
        if (callListener && selectionListener != null) {
            if (highlighted == null) {
                selectionListener.onNothingSelected();
            } else {
                selectionListener.onValueSelected(entry, highlighted);
            }
        }
        invalidate();
    }

    protected Highlight getHighlighted() {
        return highlighted;
    }

    /**
     * The entry under a tap at x, y (pixels), or null.
     */
    protected abstract Highlight getHighlightByTouchPoint(float x, float y);

    /**
     * The pixel position of the marker's point for an entry.
     */
    protected abstract float[] getMarkerPosition(Entry entry, Highlight highlight);

    /**
     * Works out the axes and the content rectangle, then draws axes and data.
     */
    protected abstract void drawChart(Canvas canvas);

    /**
     * A tap highlights the entry under it and tells the listener; a tap on nothing, or on the
     * entry already highlighted, clears the highlight and tells the listener.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || mData == null) {
            return false;
        }
        // Only taps are handled, to highlight an entry; in MPAndroidChart, line and bar charts can
        // also be dragged, pinch-zoomed and flung.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(event.getX() - downX) <= slop && Math.abs(event.getY() - downY) <= slop) {
                    performClick();
                    if (highlightPerTap) {
                        Highlight tapped = getHighlightByTouchPoint(event.getX(), event.getY());
                        highlightValue(tapped != null && tapped.equalTo(highlighted) ? null : tapped, true);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * Child views are never laid out here, unlike MPAndroidChart, whose Chart lays out each child
     * over the chart's own bounds.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0) {
            if (noDataText != null && !noDataText.isEmpty()) {
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setColor(Color.rgb(247, 189, 51));
                paint.setTextSize(12f * mDensity);
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            }
            return;
        }
        drawChart(canvas);
        if (drawMarkers && marker != null && highlighted != null) {
            Entry entry = mData.getEntryForHighlight(highlighted);
            if (entry != null) {
                float[] position = getMarkerPosition(entry, highlighted);
                marker.refreshContent(entry, highlighted);
                marker.draw(canvas, position[0], position[1]);
            }
        }
        drawDescription(canvas);
    }

    private void drawDescription(Canvas canvas) {
        if (description == null || !description.isEnabled() || description.getText() == null
                || description.getText().isEmpty()) {
            return;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(description.getTextColor());
        paint.setTextSize(description.getTextSize() * mDensity);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(description.getText(), mViewPortHandler.getContentRect().right - 5f * mDensity,
                mViewPortHandler.getContentRect().bottom - 5f * mDensity, paint);
    }
}
