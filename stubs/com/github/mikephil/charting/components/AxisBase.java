// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting, not served), written from the app's
// calls: what the x and y axes share: range, label count, grid and axis lines, formatter.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.Locale;

/**
 * An axis: its range (from the data unless a minimum or maximum is set), the values where it
 * puts its labels, and how they are written.
 */
public abstract class AxisBase extends ComponentBase {

    private boolean drawAxisLine = true;
    private boolean drawGridLines = true;
    private int axisLineColor = Color.GRAY;
    private int gridColor = Color.LTGRAY;
    private int labelCount = 6;
    private boolean forceLabels = false;
    private float granularity = 1f;
    private boolean granularityEnabled = false;
    private boolean centerAxisLabels = false;
    private float customMinimum = Float.NaN;
    private float customMaximum = Float.NaN;
    private ValueFormatter valueFormatter;

    private float axisMinimum;
    private float axisMaximum;
    private float labelStep;
    private float[] labelValues = new float[0];

    public void setDrawAxisLine(boolean enabled) {
        this.drawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public void setDrawGridLines(boolean enabled) {
        this.drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setAxisLineColor(int color) {
        this.axisLineColor = color;
    }

    public int getAxisLineColor() {
        return axisLineColor;
    }

    public int getGridColor() {
        return gridColor;
    }

    /**
     * With force, exactly count labels evenly spread from the minimum to the maximum; without,
     * about count labels at round values. At least 2.
     */
    public void setLabelCount(int count, boolean force) {
        this.labelCount = Math.max(2, count);
        this.forceLabels = force;
    }

    /**
     * The smallest step between two labels.
     */
    public void setGranularity(float granularity) {
        this.granularity = granularity;
        this.granularityEnabled = true;
    }

    /**
     * Puts each label half a step after its value, in the middle of the interval it starts.
     */
    public void setCenterAxisLabels(boolean enabled) {
        this.centerAxisLabels = enabled;
    }

    public boolean isCenterAxisLabelsEnabled() {
        return centerAxisLabels;
    }

    public void setAxisMinimum(float min) {
        this.customMinimum = min;
    }

    public void setAxisMaximum(float max) {
        this.customMaximum = max;
    }

    /**
     * Lets the data decide the minimum again.
     */
    public void resetAxisMinimum() {
        this.customMinimum = Float.NaN;
    }

    public boolean isAxisMinCustom() {
        return !Float.isNaN(customMinimum);
    }

    public boolean isAxisMaxCustom() {
        return !Float.isNaN(customMaximum);
    }

    public float getCustomMinimum() {
        return customMinimum;
    }

    public float getCustomMaximum() {
        return customMaximum;
    }

    /**
     * Null goes back to the default: the value with as many decimals as the label step needs.
     */
    public void setValueFormatter(ValueFormatter formatter) {
        this.valueFormatter = formatter;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    /**
     * The values that get a label, from the last computeAxis.
     */
    public float[] getLabelValues() {
        return labelValues;
    }

    /**
     * The distance between two labels, from the last computeAxis.
     */
    public float getLabelStep() {
        return labelStep;
    }

    public String getFormattedLabel(float value) {
        if (valueFormatter != null) {
            return valueFormatter.getFormattedValue(value);
        }
        int decimals = labelStep > 0f && labelStep < 1f ? (int) Math.ceil(-Math.log10(labelStep)) : 0;
        return String.format(Locale.getDefault(), "%." + decimals + "f", value);
    }

    /**
     * Sets the range to min..max and works out the label values in it.
     */
    public void computeAxis(float min, float max) {
        axisMinimum = min;
        axisMaximum = max;
        float range = max - min;
        if (!(range > 0f)) {
            labelStep = 0f;
            labelValues = new float[]{min};
            return;
        }
        float[] values;
        if (forceLabels) {
            labelStep = range / (labelCount - 1);
            values = new float[labelCount];
            for (int i = 0; i < labelCount; i++) {
                values[i] = min + i * labelStep;
            }
        } else {
            double rawStep = range / labelCount;
            if (granularityEnabled && rawStep < granularity) {
                rawStep = granularity;
            }
            double magnitude = Math.pow(10, Math.floor(Math.log10(rawStep)));
            double normalized = rawStep / magnitude;
            double step = (normalized > 5 ? 10 : normalized > 2 ? 5 : normalized > 1 ? 2 : 1) * magnitude;
            double first = (centerAxisLabels ? Math.floor(min / step) : Math.ceil(min / step)) * step;
            int count = 0;
            for (double v = first; v <= max + step * 1e-6; v += step) {
                count++;
            }
            values = new float[count];
            for (int i = 0; i < count; i++) {
                values[i] = (float) (first + i * step);
            }
            labelStep = (float) step;
        }
        if (centerAxisLabels) {
            for (int i = 0; i < values.length; i++) {
                values[i] += labelStep / 2f;
            }
        }
        labelValues = values;
    }
}
