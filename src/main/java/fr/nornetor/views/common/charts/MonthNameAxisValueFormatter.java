/*
 * Labels a chart axis with short month names. Each axis value is taken as a month offset from
 * firstDayOfWeek and formatted with the "MMM" pattern. For example, value 3 counted from a January
 * date shows April's short name.
 */
package fr.nornetor.views.common.charts;

import com.github.mikephil.charting.formatter.ValueFormatter;

import fr.nornetor.core.utils.DateTimes;

import org.joda.time.DateTime;

public class MonthNameAxisValueFormatter extends ValueFormatter {

    public DateTime firstDayOfWeek;

    public MonthNameAxisValueFormatter(DateTime firstDayOfWeek){
        super();
        this.firstDayOfWeek = firstDayOfWeek;
    }

    @Override
    public String getFormattedValue(float value) {

        // The fractional part is dropped before adding months, and the stored firstDayOfWeek stays
        // unchanged.
        return DateTimes.simpleFormat(
                (new DateTime(firstDayOfWeek)).plusMonths((int) value)
                , "MMM");
    }
}
