/*
 * Labels a chart axis with one-based day numbers, so index 0 shows as "1".
 */
package fr.nornetor.views.common.charts;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class DayIndexAxisValueFormatter extends ValueFormatter {
    @Override
    public String getFormattedValue(float value) {
        // Casting truncates before adding one, so 2.7 becomes 2 and then "3".
        return String.valueOf(((int) value) + 1);
    }
}
