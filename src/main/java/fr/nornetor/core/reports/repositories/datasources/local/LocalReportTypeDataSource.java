/*
 * Stores report types on the device and reads them back by id, by code, or as the allowed list.
 */
package fr.nornetor.core.reports.repositories.datasources.local;

import fr.nornetor.core.reports.ReportType;

import java.util.List;

public interface LocalReportTypeDataSource {

    ReportType get(long id);

    void save(List<ReportType> reportTypes);

    /**
     * The types that can be reported here.
     */
    List<ReportType> allAllowed();

    ReportType getFromCode(String reportTypeCode);
}
