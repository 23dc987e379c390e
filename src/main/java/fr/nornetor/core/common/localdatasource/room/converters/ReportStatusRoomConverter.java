/*
 * Room type converter that stores ReportStatus as text via toString and reads it back via valueOf,
 * so the two must agree.
 */
package fr.nornetor.core.common.localdatasource.room.converters;

import androidx.room.TypeConverter;

import fr.nornetor.core.reports.ReportStatus;

public final class ReportStatusRoomConverter {
    @TypeConverter
    public final String getDBValue (ReportStatus value) {
        return (value != null) ? value.toString() : null;
    }

    @TypeConverter
    public final ReportStatus getModelValue (String value) {
        // Both null and empty columns come back as null.
        return (value == null || value.isEmpty()) ? null : ReportStatus.valueOf(value);
    }
}
