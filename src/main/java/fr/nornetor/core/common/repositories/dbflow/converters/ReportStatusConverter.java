/*
 * Writes a ReportStatus as its toString text and reads it back through valueOf, which must accept
 * the stored text; null stays null in both directions.
 */
package fr.nornetor.core.common.repositories.dbflow.converters;

import com.raizlabs.android.dbflow.converter.TypeConverter;

import fr.nornetor.core.reports.ReportStatus;

public class ReportStatusConverter extends TypeConverter<String, ReportStatus> {

    @Override
    public String getDBValue(ReportStatus model) {
        if(model == null) {
            return null;
        }
        else {
            return model.toString();
        }
    }

    @Override
    public ReportStatus getModelValue(String data) {
        if(data == null) {
            return null;
        }
        else {
            return ReportStatus.valueOf(data);
        }
    }
}
