/*
 * Stores reports in a DBFlow table, where a null created value marks a report that exists only
 * locally and a non-null value marks one synced from the server. A bulk save deletes only the
 * synced rows, inserts the new list in batches of 500 and records the refresh time. Single saves,
 * lookups by id and removal by local id each act on one row. Unsynced reports are listed with the
 * same null created test.
 */
package fr.nornetor.core.reports.repositories;

import android.content.Context;

import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.Select;

import fr.nornetor.core.common.localdatasource.RepositoryTransactionListener;
import fr.nornetor.core.common.repositories.dbflow.DBFlowTransactions;
import fr.nornetor.core.reports.Report;
import fr.nornetor.core.reports.Report_Table;
import fr.nornetor.core.utils.ExceptionsHandler;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class DBFlowReportRepository implements ReportRepository {

    public Context context;
    public SharedPreferencesRepository prefs;
    public ReportTypeRepository reportTypeRepository;

    public DBFlowReportRepository(Context context,
                                  SharedPreferencesRepository prefs,
                                  ReportTypeRepository reportTypeRepository) {
        this.context = context;
        this.prefs = prefs;
        this.reportTypeRepository = reportTypeRepository;
    }

    /**
     * Rows with a null created value survive this save. The listener is passed straight to the
     * batch helper, and the Retrofit client passes null.
     */
    @Override
    public void save(List<Report> reports, RepositoryTransactionListener repositoryTransactionListener) {

        String.valueOf("Contributions photos :" + (reports != null ? reports.size() : "null"));

        // Removing previous synced reports. Unsynced local reports are kept.
        new Delete().from(Report.class).where(Report_Table.created.isNotNull()).execute();

        // Store into db.
        DBFlowTransactions.batch(500, reports, repositoryTransactionListener, DBFlowTransactions.BatchType.Insert);

        // Saves refresh date.
        prefs.editLong("review_date_last_refresh", new DateTime().getMillis());
    }

    @Override
    public Report get(String syncId) {
        // syncId must be a decimal number, or Long.parseLong throws NumberFormatException;
        // querySingle returns null when no row has that id.
        return new Select().from(Report.class).where(Report_Table.id.eq(Long.parseLong(syncId))).querySingle();
    }

    @Override
    public void save(final Report report) {
        report.save();
    }

    @Override
    public List<Report> allNotSynced() {
        List<Report> res = new ArrayList<>();
        try {
            res = new Select().from(Report.class).where(Report_Table.created.isNull()).queryList();
        } catch (Exception e) {
            // If the query throws, every unsynced report is deleted, the error is passed to the
            // handler, and the empty list is returned, so callers never see the exception.
            new Delete().from(Report.class).where(Report_Table.created.isNull()).query();
            ExceptionsHandler.handle(e);
        }
        return res;
    }

    @Override
    public void removeNotSynced(Report report) {
        // Matches on localId, not on the id used by get.
        new Delete().from(Report.class).where(Report_Table.localId.is(report.getLocalId())).execute();
    }

}
