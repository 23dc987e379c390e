/*
 * Stand-in for the app's own backend (stubs/): the stat periods the app asks for (period=all_time,
 * current_week, ..., custom with date_start/date_end as dd-MM-yyyy; unit unique/day/month) turned
 * into a time window and buckets, in UTC.
 */
package fr.nornetor.stubs.backend;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.TemporalAdjusters;

final class Periods {

    final Instant start;
    final Instant end;
    final String unit;

    private Periods(LocalDate from, LocalDate toInclusive, String unit) {
        this.start = from == null ? Instant.EPOCH : from.atStartOfDay(ZoneOffset.UTC).toInstant();
        this.end = toInclusive == null ? Instant.parse("9999-01-01T00:00:00Z")
                : toInclusive.plusDays(1).atStartOfDay(ZoneOffset.UTC).toInstant();
        this.unit = unit == null ? "unique" : unit.toLowerCase();
    }

    static Periods of(Call call) {
        String period = call.param("period");
        period = period == null ? "all_time" : period.toLowerCase();
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        LocalDate monday = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
        String unit = call.param("unit");
        switch (period) {
            case "today":
                return new Periods(today, today, unit);
            case "yesterday":
                return new Periods(today.minusDays(1), today.minusDays(1), unit);
            case "current_week":
                return new Periods(monday, monday.plusDays(6), unit);
            case "last_week":
                return new Periods(monday.minusWeeks(1), monday.minusDays(1), unit);
            case "current_month":
                return new Periods(today.withDayOfMonth(1), today.with(TemporalAdjusters.lastDayOfMonth()), unit);
            case "last_month": {
                LocalDate first = today.withDayOfMonth(1).minusMonths(1);
                return new Periods(first, first.with(TemporalAdjusters.lastDayOfMonth()), unit);
            }
            case "current_year":
                return new Periods(today.withDayOfYear(1), today.with(TemporalAdjusters.lastDayOfYear()), unit);
            case "last_year": {
                LocalDate first = today.withDayOfYear(1).minusYears(1);
                return new Periods(first, first.with(TemporalAdjusters.lastDayOfYear()), unit);
            }
            case "custom":
                return new Periods(date(call.param("date_start")), date(call.param("date_end")), unit);
            default:
                return new Periods(null, null, unit);
        }
    }

    static Periods allTime() {
        return new Periods(null, null, null);
    }

    private static LocalDate date(String text) {
        if (text == null || text.isEmpty()) return null;
        for (String pattern : new String[]{"dd-MM-yyyy", "yyyy-MM-dd"}) {
            try {
                return LocalDate.parse(text, DateTimeFormatter.ofPattern(pattern));
            } catch (DateTimeParseException ignored) {
            }
        }
        Instant instant = JsonKit.parseInstant(text);
        return instant == null ? null : instant.atZone(ZoneOffset.UTC).toLocalDate();
    }

    boolean contains(Instant instant) {
        return instant != null && !instant.isBefore(start) && instant.isBefore(end);
    }

    /** The bucket name of an instant: "yyyy-MM-dd" by day, "yyyy-MM" by month, else "". */
    String bucket(Instant instant) {
        LocalDate date = instant.atZone(ZoneOffset.UTC).toLocalDate();
        switch (unit) {
            case "day":
                return date.toString();
            case "month":
                return date.toString().substring(0, 7);
            default:
                return "";
        }
    }
}
