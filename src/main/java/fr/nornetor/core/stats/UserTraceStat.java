/*
 * Holds a user's trace statistics for one request: totals for distance, count, duration, average
 * speed and vertical gain, plus an optional breakdown in data items. StatsClientRetrofit sets the
 * period, unit and start and end dates from the request rather than from the response, and clears
 * them for all-time stats.
 */
package fr.nornetor.core.stats;

import java.util.List;

import org.joda.time.DateTime;

public final class UserTraceStat {

    public long distance;
    public long count;
    public long duration;
    public double avgSpeed;
    public long verticalGain;

    public long getDistance() {
        return distance;
    }

    public void setDistance(long distance) {
        this.distance = distance;
    }

    public long getCount() {
        return count;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public double getAvgSpeed() {
        return avgSpeed;
    }

    public void setAvgSpeed(double avgSpeed) {
        this.avgSpeed = avgSpeed;
    }

    public long getVerticalGain() {
        return verticalGain;
    }

    public void setVerticalGain(long verticalGain) {
        this.verticalGain = verticalGain;
    }

    /**
     * Per-unit breakdown, declared with a wildcard so that a list of any UserTraceStatDataItem
     * subtype can be assigned.
     */
    public List<? extends UserTraceStatDataItem> data;

    public List<UserTraceStatDataItem> getData() {
        // Returns the same list seen as its base type; the cast is unchecked.
        return (List<UserTraceStatDataItem>)data;
    }

    public void setData(List<? extends UserTraceStatDataItem> data) {
        this.data = data;
    }

    public StatPeriod period;

    public StatPeriod getPeriod() {
        return period;
    }

    public void setPeriod(StatPeriod period) {
        this.period = period;
    }

	/**
	 * Granularity of the data items; it is null for all-time stats.
	 */
	public StatUnit unit;

	public StatUnit getUnit() {
		return unit;
	}

	public void setUnit(StatUnit unit) {
		this.unit = unit;
	}

	public DateTime startDateTime;

	public DateTime getStartDateTime() {
		return startDateTime;
	}

	public void setStartDateTime(DateTime startDateTime) {
		this.startDateTime = startDateTime;
	}

	public DateTime endDateTime;

	public DateTime getEndDateTime() {
		return endDateTime;
	}

	public void setEndDateTime(DateTime endDateTime) {
		this.endDateTime = endDateTime;
	}
}
