/*
 * Keeps report types in a DBFlow table with an in-memory list in front of it. The list is read
 * from the database on the first lookup and then reused. Save replaces both the table and the list
 * and records the refresh time. Lookups by id or code scan the cached list, and allAllowed filters
 * a copy of it by whether each type's code is known and available.
 */
package fr.nornetor.core.reports.repositories;

import android.content.Context;

import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.Select;

import fr.nornetor.core.common.repositories.dbflow.DBFlowTransactions;
import fr.nornetor.core.reports.ReportType;
import fr.nornetor.core.reports.ReportTypeCode;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.joda.time.DateTime;

public class DBFlowReportTypeRepository implements ReportTypeRepository {

    public Context context;
    public SharedPreferencesRepository prefs;
    /**
     * Null means not loaded yet; all() fills it on first use.
     */
    public List<ReportType> allReportTypes = null;

    public DBFlowReportTypeRepository(Context context,
                                      SharedPreferencesRepository prefs) {
        this.context = context;
        this.prefs = prefs;
    }

    public List<ReportType> all() {
        if (allReportTypes == null) {
            allReportTypes = new Select().from(ReportType.class).queryList();
        }
        return allReportTypes;
    }

    @Override
    public void save(List<ReportType> reportTypes) {

        String.valueOf("Report types : " + (reportTypes != null ? reportTypes.size() : "null"));

        // Removing previous reportTypes.
        new Delete().from(ReportType.class).execute();

        // Save refreshed data.
        DBFlowTransactions.batch(500, reportTypes);

        // The cache becomes the given list object itself, not a copy. If reportTypes is null, the
        // next all() reads the table again.
        allReportTypes = reportTypes;

        // Saves refresh date.
        prefs.editLong("report_types_date_last_refresh", new DateTime().getMillis());
    }

    @Override
    public ReportType get(long id) {
        for (ReportType reportType : all()) {
            // Linear scan of the cache that returns the first match, or null if none matches.
            if (reportType.getId() == id) {
                return reportType;
            }
        }
        return null;
    }

    @Override
    public ReportType getFromCode(String reportTypeCode) {
        for (ReportType reportType : all()) {
            if (reportType.getCode().contentEquals(reportTypeCode)) {
                return reportType;
            }
        }
        return null;
    }

    @Override
    public List<ReportType> allAllowed() {

        // Working on a copy keeps the removals below from changing the shared cache.
        final List<ReportType> reportTypes = new ArrayList<>(all());

        // Removing non-allowed types.
        Iterator<ReportType> reportTypeIterator = reportTypes.iterator();
        while (reportTypeIterator.hasNext()) {

            ReportType reportType = reportTypeIterator.next();

            final ReportTypeCode reportTypeCode = ReportTypeCode.Companion.lookup(reportType.getCode());
            // A type whose code has no ReportTypeCode entry is dropped, and so is one whose code
            // exists but is not available in this context.
            if (reportTypeCode == null || !reportTypeCode.isAvailable(context)) {
                reportTypeIterator.remove();
            }
        }
        return reportTypes;
    }

}
