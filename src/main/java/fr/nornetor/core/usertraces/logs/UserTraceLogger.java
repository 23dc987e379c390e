package fr.nornetor.core.usertraces.logs;

import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.speeches.Speecher;
import fr.nornetor.core.usertraces.UserTrace;
import fr.telronex.nornetor.data.eventLogs.repositories.EventLogRepository;
import fr.telronex.nornetor.data.userTraceRecording.repositories.CurrentSessionDataRepository;
import fr.telronex.nornetor.data.userTraceRecording.repositories.localdatasources.LocationEventLocalDataSource;
import fr.telronex.nornetor.data.userTraceRecording.repositories.localdatasources.UserTraceLocalDataSource;

import kotlin.coroutines.Continuation;

public interface UserTraceLogger {
    /**
     * Upload outcomes take either a message or a UserTrace; transitions and non-valid entries take
     * only a message.
     */
    public void addUserTraceUploaded(String message);

    public void addUserTraceUploaded(UserTrace userTrace);

    public void addUserTraceNotUploaded(String message);

    public void addUserTraceNotUploaded(UserTrace userTrace);

    public void addActivityTransitionInfo(String message);

    public void addUserTraceNotValid(String message);

    /**
     * The four counts match the four string getters below: uploaded, not uploaded, activity
     * transitions and non-valid.
     */
    public int getNbUploadedTraces();

    public int getNbNotUploadedTraces();

    public int getNbActivityTransitions();

    public int getNbNonValidTraces();

    public String getUploadedTraces();

    public String getNotUploadedTraces();

    public String getNotValidTraces();

    /**
     * Kotlin suspend form: the string is delivered through the continuation, and the Object return
     * may be a suspension marker instead of the result.
     */
    public Object suspendGetTransitionsTraces(EventLogRepository eventLogRepository, Continuation<? super String> $completion);

    public String getDebugInfo();

    /**
     * All sources are supplied per call, so the caller chooses which instances are reported on;
     * needFullDetails selects the detail level.
     */
    public Object getDetails(boolean needFullDetails, AccountRepository accountRepository,
                             UserTraceLocalDataSource userTraceLocalDataSource,
                             CurrentSessionDataRepository currentSessionDataRepository,
                             LocationEventLocalDataSource locationEventLocalDataSource,
                             Speecher speecher,
                             GeoLocationManager geoLocationManager,
                             EventLogRepository eventLogRepository,
                             Continuation<? super String> $completion);

    public String getPotentialIssues(GeoLocationManager geoLocationManager);

    public String getTransitionsTraces();

    public Object getWaitingForUpload(UserTraceLocalDataSource userTraceLocalDataSource, Continuation<? super String> $completion);
}
