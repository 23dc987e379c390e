/*
 * Declares saving report types and finding them by id, by code, or filtered to the allowed ones.
 */
package fr.nornetor.core.reports.repositories;

import fr.nornetor.core.reports.ReportType;

import java.util.List;

public interface ReportTypeRepository {
    void save(List<ReportType> reportTypes);
    ReportType get(long id);
    ReportType getFromCode(String reportTypeCode);
    List<ReportType> allAllowed();
}
