/*
 * Declares ReportType storage: bulk insert of a list, removal of every row, and reading all rows.
 */
package fr.nornetor.core.reports.repositories.datasources.local;

import fr.nornetor.core.reports.ReportType;

import java.util.List;

public interface RoomReportTypeDao {

    void insertAll(List<ReportType> reportTypes);

    void removeAll();

    List<ReportType> all();
}
