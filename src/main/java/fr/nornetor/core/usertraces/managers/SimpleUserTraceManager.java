/*
 * Controls whether user traces are recorded and schedules their upload. Enabling or disabling
 * flips saveTraces in the stored user options, and the feature counts as enabled only when the
 * account and the ACCOUNT_USER_TRACE feature are both available. An upload is queued as unique
 * one-time WorkManager work tagged user_trace_worker, and only while the device has internet. Each
 * upload request is logged through the trace logger. refresh has no data to load and notifies the
 * listener straight away.
 */
package fr.nornetor.core.usertraces.managers;

import android.content.Context;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import fr.nornetor.R;
import fr.nornetor.core.account.AccountManager;
import fr.nornetor.core.common.AppFeature;
import fr.nornetor.core.common.managers.RefreshableDataManager;
import fr.nornetor.core.user.UserOptions;
import fr.nornetor.core.user.managers.UserOptionsManager;
import fr.nornetor.core.usertraces.logs.UserTraceLogger;
import fr.nornetor.core.usertraces.repositories.UserTraceRepository;
import fr.nornetor.core.usertraces.workers.UploadUserTracesWorker;
import fr.nornetor.core.utils.Internet;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;

public class SimpleUserTraceManager implements UserTraceManager {

    public Context context;
    public SharedPreferencesRepository prefs;
    public UserTraceLogger userTraceLogger;
    public AccountManager accountManager;
    public UserOptionsManager userOptionsManager;

    public SimpleUserTraceManager(final Context context,
                                  final SharedPreferencesRepository prefs,
                                  final UserTraceLogger userTraceLogger,
                                  final AccountManager accountManager,
                                  final UserOptionsManager userOptionsManager,
                                  final UserTraceRepository userTraceRepository) {
        this.context = context;
        this.prefs = prefs;
        this.userTraceLogger = userTraceLogger;
        this.accountManager = accountManager;
        this.userOptionsManager = userOptionsManager;
    }

    @Override
    public void init() { }

    /* -------------------------------- User trace specific ------------------------------------ */

    @Override
    public void refresh(final RefreshableDataManager.RefreshDataListener listener) {
        if (listener != null) {
            listener.onDataRefreshed();
        }
    }

    @Override
    public void uploadUserTraces() {
        uploadUserTraces(false);
    }

    @Override
    public void uploadUserTraces(final boolean force) {
        // Without a connection nothing is scheduled; only a log line records the attempt.
        if (Internet.isAvailable(context)) {
            if (force) {
                // A forced upload cancels the tagged work first. Otherwise the KEEP policy below
                // would keep the queued or running request and drop the new one.
                cancelUploadUserTraces();
            }
            userTraceLogger.addActivityTransitionInfo("[Uploader] ask for upload");
            OneTimeWorkRequest req = new OneTimeWorkRequest.Builder(UploadUserTracesWorker.class).addTag("user_trace_worker").build();
            // The unique name is the worker's Class.toString(). With KEEP, repeated unforced calls
            // while a request is pending or running add nothing.
            WorkManager.getInstance(context).beginUniqueWork(UploadUserTracesWorker.class.toString(), ExistingWorkPolicy.KEEP, req).enqueue();
        } else {
            userTraceLogger.addActivityTransitionInfo("[Uploader] ! no internet");
        }
    }

    public void cancelUploadUserTraces() {
        // The request built above carries this tag, so this also cancels the unique upload work.
        WorkManager.getInstance(context).cancelAllWorkByTag("user_trace_worker");
    }

    @Override
    public boolean isAccelerometerEnabled() {
        // The preference key is read from a string resource. The stored boolean is returned as is.
        return prefs.getBoolean(context.getString(R.string.prefs_user_traces_enable_accelerometer_value));
    }

    /* ---------------------------------- Common methods ----------------------------------- */

    @Override
    public boolean isEnabled() {
        // Availability is checked first, so the user option is read only when the feature is
        // available.
        return isAvailable() && userOptionsManager.getUserOptions().saveTraces;
    }

    @Override
    public boolean isAvailable() {
        return accountManager.isAvailable() && AppFeature.ACCOUNT_USER_TRACE.isAvailable(context);
    }

    @Override
    public void enable() {
        // Read-modify-write: the whole options object is fetched, one flag changed and the whole
        // object saved back.
        final UserOptions userOptions = userOptionsManager.getUserOptions();
        userOptions.saveTraces = true;
        userOptionsManager.saveUserOptions(userOptions);
    }

    @Override
    public void disable() {
        final UserOptions userOptions = userOptionsManager.getUserOptions();
        userOptions.saveTraces = false;
        userOptionsManager.saveUserOptions(userOptions);
    }
}
