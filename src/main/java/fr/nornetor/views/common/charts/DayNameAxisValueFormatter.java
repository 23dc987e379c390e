/*
 * Labels a chart axis with short day-of-week names. Each axis value is taken as a day offset from
 * firstDayOfWeek and formatted with the "E" pattern. For example, value 2 counted from a Monday
 * shows Wednesday's short name.
 */
package fr.nornetor.views.common.charts;

import com.github.mikephil.charting.formatter.ValueFormatter;

import fr.nornetor.core.utils.DateTimes;

import org.joda.time.DateTime;

public class DayNameAxisValueFormatter extends ValueFormatter {

    public DateTime firstDayOfWeek;

    public DayNameAxisValueFormatter(DateTime firstDayOfWeek){
        super();
        this.firstDayOfWeek = firstDayOfWeek;
    }

    @Override
    public String getFormattedValue(float value) {

        // The fractional part is dropped, so 1.9 adds one day. The copy and plusDays leave
        // firstDayOfWeek unchanged for later labels.
        return DateTimes.simpleFormat(
                (new DateTime(firstDayOfWeek)).plusDays((int) value)
                , "E");
    }
}
