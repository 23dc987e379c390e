/*
 * Tracks whether report data is ready with a flag kept in shared preferences, and schedules report
 * uploads. A refresh clears the flag, fetches report types from the server and sets the flag again
 * when the fetch ends, whether it succeeds or fails, and then notifies the listener. When the
 * report feature is unavailable, no request is made: the flag is set and the listener is called at
 * once. Uploading is handed to a unique background work request rather than run in place.
 */
package fr.nornetor.core.reports.managers;

import android.content.Context;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import fr.nornetor.core.common.AppFeature;
import fr.nornetor.core.common.webservices.ClientFailure;
import fr.nornetor.core.common.webservices.NornetorCallback;
import fr.nornetor.core.reports.ReportType;
import fr.nornetor.core.reports.repositories.ReportRepository;
import fr.nornetor.core.reports.repositories.ReportTypeRepository;
import fr.nornetor.core.reports.webservices.ReportClient;
import fr.nornetor.core.reports.workers.UploadReportsWorker;
import fr.nornetor.core.utils.Logs;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;

import java.util.List;

import org.joda.time.DateTime;

public class SimpleReportManager implements ReportManager {

    public Context context;
    public ReportClient reportClient;
    public SharedPreferencesRepository prefs;
    public ReportTypeRepository reportTypeRepository;

    public SimpleReportManager(Context context,
                               SharedPreferencesRepository prefs,
                               ReportClient reportClient,
                               ReportRepository reportRepository,
                               ReportTypeRepository reportTypeRepository) {
        this.context = context;
        this.prefs = prefs;
        this.reportClient = reportClient;
        this.reportTypeRepository = reportTypeRepository;
    }

    @Override
    public boolean isEnabled() {
        return isAvailable() && prefs.getBoolean("show_reports");
    }

    @Override
    public boolean isAvailable() {
        return AppFeature.POIS.isAvailable(context);
    }

    @Override
    public void init() {
        setAsReady();
    }

    @Override
    public void setAsDirty() {
        // Backdates the stored refresh time by two years instead of clearing it; the ready flag is
        // left unchanged.
        prefs.editLong("report_date_last_refresh", new DateTime().minusYears(2).getMillis());
    }

    @Override
    public void refresh(RefreshDataListener listener) {
        if(isAvailable()) {
            setAsNotReady();
            loadFromServer(listener);
        } else {
            setAsReady();
            listener.onDataRefreshed();
        }
    }

    public void loadFromServer(final RefreshDataListener listener) {
        setAsNotReady();
        reportClient.getReportTypes(new NornetorCallback<List<ReportType>>() {
            @Override
            public void onSuccess(List<ReportType> reportTypes) {
                String.valueOf("reportTypes: " + reportTypes.size());
                // Success and failure both set the flag and notify the listener, so it runs once
                // per fetch either way. With the shown Retrofit client, the types are already
                // saved before this callback runs.
                setAsReady();
                listener.onDataRefreshed();
            }
            @Override
            public void onFailure(ClientFailure clientFailure) {
                Logs.error(this, "failure: " + clientFailure);
                setAsReady();
                listener.onDataRefreshed();
            }
        });
    }

    @Override
    public boolean isReady() {
        // Because the flag lives in shared preferences, it survives process restarts. If the
        // process dies during a fetch, the flag stays false until the next refresh or init sets
        // it.
        return prefs.getBoolean("prefs_report_base_data_loaded");
    }

    public final void setAsReady() {
        prefs.editBoolean("prefs_report_base_data_loaded", true);
    }

    public final void setAsNotReady() {
        prefs.editBoolean("prefs_report_base_data_loaded", false);
    }

    @Override
    public void uploadReports() {

        final OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(UploadReportsWorker.class).build();
        // The work is made unique by the worker class's string form with the KEEP policy. While an
        // earlier request under that name is still pending or running, this new request is dropped
        // instead of queued a second time.
        WorkManager.getInstance(context).beginUniqueWork(UploadReportsWorker.class.toString(), ExistingWorkPolicy.KEEP, request).enqueue();

    }
}
