/*
 * Wraps a remote trace source and a reverse geocoding source, and runs most remote calls on the IO
 * dispatcher. Lists come from a given path or from a page number with a period. Tagging and bike
 * certification pass straight through and return the remote Boolean. Only fetching one trace uses
 * both sources: it loads the trace, then fills in its addresses and problems at the same time on
 * that same object.
 */
package fr.telronex.nornetor.data.profile.repositories

import fr.telronex.nornetor.data.address.repositories.remotedatasources.ReverseGeocodingRemoteDataSource
import fr.telronex.nornetor.data.common.clients.PaginatedResult
import fr.telronex.nornetor.data.common.clients.exceptions.RemoteDataSourceException
import fr.telronex.nornetor.data.common.periods.PeriodRequest
import fr.telronex.nornetor.data.common.periods.PreconfiguredPeriod
import fr.telronex.nornetor.data.profile.MinimalProfileUserTrace
import fr.telronex.nornetor.data.profile.ProfileUserTrace
import fr.telronex.nornetor.data.profile.repositories.remotedatasources.ProfileUserTracesRemoteDataSource
import fr.telronex.nornetor.data.profile.repositories.remotedatasources.ProfileUserTracesRemoteDataSourceMultiplatform
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Repository in charge of retrieving user traces
 */
class UserTracesRepository(
    val profileUserTracesRemoteDataSource: ProfileUserTracesRemoteDataSource,
    val reverseGeocodingRemoteDataSource: ReverseGeocodingRemoteDataSource
) {

    /**
     * Gets user traces using the provided path
     */
    suspend fun getWithPath(path: String): PaginatedResult<MinimalProfileUserTrace> {
        // The path is forwarded unchanged and the page comes back as the remote source returns it.
        return withContext(Dispatchers.IO) {
            profileUserTracesRemoteDataSource.getUserTracesWithPath(path)
        }
    }

    /**
     * Gets a page of user traces for the given period
     */
    suspend fun getWithPage(
        page: Int,
        pageSize: Int,
        preconfiguredPeriod: PreconfiguredPeriod,
        periodRequest: PeriodRequest? = null
    ): PaginatedResult<MinimalProfileUserTrace> {
        // periodRequest defaults to null, so callers that only pick a preconfigured period need
        // not build one.
        return withContext(Dispatchers.IO) {
            profileUserTracesRemoteDataSource.getUserTracesWithPage(
                page,
                pageSize,
                preconfiguredPeriod,
                periodRequest
            )
        }
    }

    /**
     * Marks a trace as a home-work trip (for the commute allowance), or clears the mark.
     */
    suspend fun tag(
        traceId: Long,
        date: String,
        isTagged: Boolean,
        direction: ProfileUserTracesRemoteDataSourceMultiplatform.Companion.Direction?,
    ): Boolean = withContext(Dispatchers.IO) {
        // direction is nullable, so a call may set or clear the mark without giving a direction.
        profileUserTracesRemoteDataSource.tag(traceId, date, isTagged, direction)
    }

    /**
     * Certifies whether a trace was ridden by bike; gives back the certified value.
     */
    suspend fun certifyBikeTrace(isBike: Boolean, traceId: Long): Boolean = withContext(Dispatchers.IO) {
        // Arguments keep the same order as the remote call, with isBike first and traceId second.
        profileUserTracesRemoteDataSource.certifyBikeTrace(isBike, traceId)
    }

    /**
     * Gets a user trace and fills in its departure and arrival addresses and its problems
     */
    suspend fun get(traceId: Long): ProfileUserTrace? {
        return withContext(Dispatchers.IO) {
            // A null trace skips all enrichment and null is returned.
            val trace = profileUserTracesRemoteDataSource.get(traceId)
            trace?.let {
                // coroutineScope waits for all three children; if one throws, the others are
                // cancelled and the error leaves get.
                coroutineScope {
                    val jobs = mutableListOf<Job>()
                    jobs += launch {
                        // With empty geometry, departureAddress is left untouched.
                        if (trace.geometry.isNotEmpty()) {
                            val position = trace.geometry.first()
                            trace.departureAddress =
                                reverseGeocodingRemoteDataSource.reverseGeocode(position)
                        }
                    }
                    jobs += launch {
                        // Example: a one-point geometry gets a departure address but no arrival
                        // address, so that point is not geocoded twice.
                        if (trace.geometry.size >= 2) {
                            val position = trace.geometry.last()
                            trace.arrivalAddress =
                                reverseGeocodingRemoteDataSource.reverseGeocode(position)
                        }
                    }
                    jobs += launch {
                        // Only an explicit false skips the request; any other value loads problems
                        // for the same traceId.
                        if (trace.hasProblem == false) {
                            trace.problems = emptyList()
                        } else {
                            trace.problems = profileUserTracesRemoteDataSource.loadProblems(traceId)
                        }
                    }
                    // The three jobs write different fields of the shared trace, so none
                    // overwrites another.
                    jobs.joinAll()
                }
            }
            trace
        }
    }

    /**
     * Deletes a trace
     */
    @Throws(RemoteDataSourceException::class)
    suspend fun delete(traceId: Long) {
        // Unlike the other methods, this call stays in the caller's context, and a declared
        // RemoteDataSourceException reaches the caller.
        profileUserTracesRemoteDataSource.delete(traceId)
    }
}
