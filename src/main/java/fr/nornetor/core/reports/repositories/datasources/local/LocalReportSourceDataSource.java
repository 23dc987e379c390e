/*
 * Stores report sources on the device and reads one back by id.
 */
package fr.nornetor.core.reports.repositories.datasources.local;

import fr.nornetor.core.reports.ReportSource;

import java.util.List;

public interface LocalReportSourceDataSource {

    ReportSource get(long id);

    void save(List<ReportSource> reportSources);
}
