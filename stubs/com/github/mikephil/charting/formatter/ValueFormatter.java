// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting, not served), written from the app's
// calls: the axis label formatters (DayName..., DayIndex..., MonthName..., anonymous ones).
package com.github.mikephil.charting.formatter;

/**
 * Turns an axis value into its label.
 */
public abstract class ValueFormatter {

    public abstract String getFormattedValue(float value);
}
