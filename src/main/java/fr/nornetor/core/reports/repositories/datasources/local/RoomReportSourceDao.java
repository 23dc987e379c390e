/*
 * Declares batch insertion, removal of all rows and lookup by id for stored ReportSource records.
 */
package fr.nornetor.core.reports.repositories.datasources.local;

import fr.nornetor.core.reports.ReportSource;

public interface RoomReportSourceDao {

    void insert(ReportSource... reportSources);

    void removeAll();

    ReportSource get(long id);
}
