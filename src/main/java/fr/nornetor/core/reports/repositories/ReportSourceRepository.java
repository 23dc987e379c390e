/*
 * Declares saving a whole list of report sources and reading one source by id.
 */
package fr.nornetor.core.reports.repositories;

import fr.nornetor.core.reports.ReportSource;

import java.util.List;

public interface ReportSourceRepository {
    void save(List<ReportSource> reportSources);
    ReportSource get(long id);
}
