/*
 * Keeps the report source table as a full copy of the last list from the server. Each save deletes
 * every row, inserts the new list in batches of 500 and records the refresh time in preferences.
 * Lookups by id read one row straight from the database, with no cache in front.
 */
package fr.nornetor.core.reports.repositories;

import android.content.Context;

import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.Select;

import fr.nornetor.core.common.repositories.dbflow.DBFlowTransactions;
import fr.nornetor.core.reports.ReportSource;
import fr.nornetor.core.reports.ReportSource_Table;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;

import java.util.List;

import org.joda.time.DateTime;

public class DBFlowReportSourceRepository implements ReportSourceRepository {

    public Context context;
    public SharedPreferencesRepository prefs;

    public DBFlowReportSourceRepository(Context context,
                                        SharedPreferencesRepository prefs) {
        this.context = context;
        this.prefs = prefs;
    }

    /**
     * Unlike the report repository, no rows are kept and no listener is taken, so an empty list
     * leaves the table empty.
     */
    @Override
    public void save(List<ReportSource> reportSources) {

        String.valueOf("Report source : " + (reportSources != null ? reportSources.size() : "null"));

        // Removing previous reportSources.
        new Delete().from(ReportSource.class).execute();

        // Save refreshed data.
        DBFlowTransactions.batch(500, reportSources);

        // Saves refresh date.
        prefs.editLong("report_sources_date_last_refresh", new DateTime().getMillis());
    }

    @Override
    public ReportSource get(long id) {
        // Returns null when no row has that id.
        return new Select().from(ReportSource.class).where(ReportSource_Table.id.eq(id)).querySingle();
    }

}
