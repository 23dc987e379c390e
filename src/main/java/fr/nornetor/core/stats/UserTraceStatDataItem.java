/*
 * Holds one entry of a stats breakdown, with the same totals as UserTraceStat and a unit label
 * whose dash-separated parts give the year, month and day.
 */
package fr.nornetor.core.stats;

public class UserTraceStatDataItem {
    public long distance;
    public long count;
    public long duration;
    public double avgSpeed;
    public long verticalGain;
    public String unit;

    @Override
    public String toString() {
        return "UserTraceStatDataItem{" +
                "distance=" + distance +
                ", count=" + count +
                ", duration=" + duration +
                ", avgSpeed=" + avgSpeed +
                ", verticalGain=" + verticalGain +
                ", unit='" + unit + '\'' +
                '}';
    }

    public int getDay() {
		String[] s = unit.split("-");		// Le séparateur d'unit est '-'
		// For a label with three numeric parts this parses the third; with fewer parts it returns
		// -1, and a non-numeric part throws NumberFormatException.
		return s.length>2 ? Integer.parseInt(s[2]) : -1;
    }

    public int getMonth() {
		String[] s = unit.split("-");		// Le séparateur d'unit est '-'
		return s.length>1 ? Integer.parseInt(s[1]) : -1;
    }

    public int getYear() {
		// Unlike getDay and getMonth, any failure here, including a null unit, yields -1.
		try {
			String[] s = unit.split("-");		// Le séparateur d'unit est '-'
			return s.length>0 ? Integer.parseInt(s[0]) : -1;
		} catch (Exception e) {}
		return -1;
    }
}
