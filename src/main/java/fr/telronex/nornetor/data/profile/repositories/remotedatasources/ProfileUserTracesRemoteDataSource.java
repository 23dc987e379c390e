package fr.telronex.nornetor.data.profile.repositories.remotedatasources;

import fr.telronex.nornetor.data.common.clients.PaginatedResult;
import fr.telronex.nornetor.data.common.clients.exceptions.RemoteDataSourceException;
import fr.telronex.nornetor.data.common.periods.PeriodRequest;
import fr.telronex.nornetor.data.common.periods.PreconfiguredPeriod;
import fr.telronex.nornetor.data.profile.MinimalProfileUserTrace;
import fr.telronex.nornetor.data.profile.ProfileUserTrace;
import fr.telronex.nornetor.data.profile.ProfileUserTraceProblem;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ProfileUserTracesRemoteDataSource {

    /**
     * Page-based listing, filtered by either a preset period or a submitted custom period.
     */
    Object getUserTracesWithPage(
        int page,
        int pageSize,
        PreconfiguredPeriod period,
        PeriodRequest submittedCustomPeriod,
        Continuation<? super PaginatedResult<MinimalProfileUserTrace>> continuation
    );

    /**
     * Takes a link path instead of page numbers and returns the same paginated result type.
     */
    Object getUserTracesWithPath(String linkPath, Continuation<? super PaginatedResult<MinimalProfileUserTrace>> continuation);

    Object get(long traceId, Continuation<? super ProfileUserTrace> continuation);

    /**
     * The only member that declares RemoteDataSourceException, so Java callers of delete must
     * handle it.
     */
    Object delete(long traceId, Continuation<? super Unit> continuation) throws RemoteDataSourceException;

    Object loadProblems(long traceId, Continuation<? super List<ProfileUserTraceProblem>> continuation);

    /**
     * Marks the trace of [date] as a home-work trip in the given direction, or clears the mark;
     * gives back whether the trace is now marked.
     */
    /**
     * Tells whether the trace was ridden by bike, as the user certifies it; gives back that value.
     */
    Object certifyBikeTrace(boolean isBike, long traceId, Continuation<? super Boolean> continuation);

    Object tag(long traceId, String date, boolean isTagged, ProfileUserTracesRemoteDataSourceMultiplatform.Companion.Direction direction, Continuation<? super Boolean> continuation);

}
