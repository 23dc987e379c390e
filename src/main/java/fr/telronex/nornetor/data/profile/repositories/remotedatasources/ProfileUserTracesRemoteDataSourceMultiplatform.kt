/*
 * Wraps the remote endpoints for one user's recorded traces: paged listing, details, deletion,
 * problem lookup, bike certification and home-work tagging. Every public method first reads the
 * user id from the client options and throws userNotAuthenticated before any request when it is
 * absent. Each request gets its URL from the contract and is set up by setupHttpRequestBuilder
 * from the base class. throwIfError then runs before anything is decoded, so a failed response
 * never reaches body(). Listing goes through getUserTracesWithPage with explicit paging and period
 * filters, or through getUserTracesWithPath, which starts from the user's list URL or follows a
 * given path.
 */
package fr.telronex.nornetor.data.profile.repositories.remotedatasources

import fr.telronex.nornetor.data.common.clients.BaseRemoteDataSource
import fr.telronex.nornetor.data.common.clients.ClientOptions
import fr.telronex.nornetor.data.common.clients.PaginatedResult
import fr.telronex.nornetor.data.common.clients.exceptions.RemoteDataSourceException
import fr.telronex.nornetor.data.common.clients.extensions.throwIfError
import fr.telronex.nornetor.data.common.periods.PeriodRequest
import fr.telronex.nornetor.data.common.periods.PreconfiguredPeriod
import fr.telronex.nornetor.data.profile.MinimalProfileUserTrace
import fr.telronex.nornetor.data.profile.ProfileUserTrace
import fr.telronex.nornetor.data.profile.ProfileUserTraceProblem
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.patch
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import fr.telronex.nornetor.data.profile.repositories.remotedatasources.payloads.ProfileTraceCertifyPayload
import fr.telronex.nornetor.data.profile.repositories.remotedatasources.payloads.ProfileTraceWorkTagPayload

class ProfileUserTracesRemoteDataSourceMultiplatform(clientOptions: ClientOptions) :
    BaseRemoteDataSource(clientOptions),
    ProfileUserTracesRemoteDataSource {

    companion object {

        /**
         * Field names sent in the QUERY parameter. ParameterKeys.QUERY joins them with ", " inside
         * braces, giving "{average_speed, calories, distance, …, is_home_work}", so editing this
         * list changes every getUserTracesWithPage request.
         */
        val queryList = listOf(
            "average_speed",
            "calories",
            "distance",
            "duration",
            "preview",
            "start_datetime",
            "end_datetime",
            "title",
            "id",
            "clean_status",
            "has_problem",
            "record_source",
            "usertracegameprogress",
            "naive_local_start_datetime",
            "naive_local_end_datetime",
            "is_home_work",
        )

        /**
         * Query keys for the paged listing. Only QUERY and ORDERING send their stored value; the
         * period and date keys take their values from the caller's arguments.
         */
        enum class ParameterKeys(val keyName: String, val value: String) {
            PERIOD("period", ""),
            DATE_START("date_start", ""),
            DATE_END("date_end", ""),
            QUERY("query", "{${queryList.joinToString()}}"),
            ORDERING("ordering", "-naive_local_start_datetime")
        }

        /** Way of a home-work trip: towards work, or back home. */
        enum class Direction { OUTWARD, RETURN }
    }

    /**
     * Source of every URL used below, built with the test-environment flag from the client
     * options.
     */
    override val contract = ProfileUserTracesContract(clientOptions.testEnvironment)

    override suspend fun getUserTracesWithPath(path: String?): PaginatedResult<MinimalProfileUserTrace> {
        val userId = clientOptions.accountParams?.userId ?: throw RemoteDataSourceException.userNotAuthenticated
        // A path that getUrlWithHost cannot resolve (it returns null) falls back to the user's
        // list URL, the same URL a null path uses.
        val fetchUrl = if (path != null) {
            contract.getUrlWithHost(path) ?: contract.get(userId)
        } else {
            contract.get(userId)
        }
        val response = client.get(fetchUrl) {
            setupHttpRequestBuilder(this)
            // Page and page-size defaults are added only when no path is given. With a path, no
            // paging parameters are added, so paging depends on the URL that is used.
            if (path == null) { // First call: start from the default page
                parameter(
                    BaseRemoteDataSource.Companion.ParameterKeys.PAGE.keyName,
                    BaseRemoteDataSource.Companion.ParameterKeys.PAGE.defaultVal
                )
                parameter(
                    BaseRemoteDataSource.Companion.ParameterKeys.PAGE_SIZE.keyName,
                    BaseRemoteDataSource.Companion.ParameterKeys.PAGE_SIZE.defaultVal
                )
            }
        }
        response.throwIfError()
        return response.body<PaginatedResult<MinimalProfileUserTrace>>()
    }

    /**
     * Picks one of three cases from the period. Any period other than CUSTOM sends only its key
     * and ignores periodRequest, even when one is passed. CUSTOM with a periodRequest also sends
     * its formatted start and end dates. CUSTOM without one throws missingCustomPeriodAttributes
     * before any request. Both request cases send the same page, page size, field list and
     * newest-first ordering.
     */
    override suspend fun getUserTracesWithPage(
        page: Int,
        pageSize: Int,
        preconfiguredPeriod: PreconfiguredPeriod,
        periodRequest: PeriodRequest?,
    ): PaginatedResult<MinimalProfileUserTrace> {
        val userId = clientOptions.accountParams?.userId ?: throw RemoteDataSourceException.userNotAuthenticated
        // -> Add the `query` parameter with the necessary attributes
        // -> Add the `ordering` parameter that sort the data with the most recent firsts
        if (preconfiguredPeriod != PreconfiguredPeriod.CUSTOM) {
            // For all period except the CUSTOM one, we don't need to add the two dates parameters (date_start & date_end)
            val response = client.get(contract.get(userId)) {
                setupHttpRequestBuilder(this)
                parameter(BaseRemoteDataSource.Companion.ParameterKeys.PAGE.keyName, page)
                parameter(BaseRemoteDataSource.Companion.ParameterKeys.PAGE_SIZE.keyName, pageSize)
                parameter(ParameterKeys.PERIOD.keyName, preconfiguredPeriod.keyName)
                parameter(ParameterKeys.QUERY.keyName, ParameterKeys.QUERY.value)
                parameter(ParameterKeys.ORDERING.keyName, ParameterKeys.ORDERING.value)
            }
            response.throwIfError()
            return response.body<PaginatedResult<MinimalProfileUserTrace>>()
        } else if (periodRequest != null) {
            val response = client.get(contract.get(userId)) {
                setupHttpRequestBuilder(this)
                parameter(BaseRemoteDataSource.Companion.ParameterKeys.PAGE.keyName, page)
                parameter(BaseRemoteDataSource.Companion.ParameterKeys.PAGE_SIZE.keyName, pageSize)
                parameter(ParameterKeys.PERIOD.keyName, PreconfiguredPeriod.CUSTOM.keyName)
                parameter(
                    ParameterKeys.DATE_START.keyName,
                    periodRequest.formattedStartDate
                )
                parameter(ParameterKeys.DATE_END.keyName, periodRequest.formattedEndDate)
                parameter(ParameterKeys.QUERY.keyName, ParameterKeys.QUERY.value)
                parameter(ParameterKeys.ORDERING.keyName, ParameterKeys.ORDERING.value)
            }
            response.throwIfError()
            return response.body<PaginatedResult<MinimalProfileUserTrace>>()
        } else {
            throw RemoteDataSourceException.missingCustomPeriodAttributes
        }
    }

    /**
     * The body is decoded as a nullable trace, so a null result is passed on to the caller as
     * null.
     */
    override suspend fun get(userTraceId: Long): ProfileUserTrace? {
        val userId = clientOptions.accountParams?.userId ?: throw RemoteDataSourceException.userNotAuthenticated
        val response = client.get(contract.getDetails(userId, userTraceId)) {
            setupHttpRequestBuilder(this)
        }
        response.throwIfError()
        return response.body<ProfileUserTrace?>()
    }

    @Throws(RemoteDataSourceException::class)
    override suspend fun delete(userTraceId: Long) {
        val userId = clientOptions.accountParams?.userId ?: throw RemoteDataSourceException.userNotAuthenticated
        val response = client.delete(contract.delete(userId, userTraceId)) {
            setupHttpRequestBuilder(this)
        }
        response.throwIfError()
    }

    /**
     * A non-success response throws through throwIfError; otherwise the body is decoded as a list
     * of problems.
     */
    override suspend fun loadProblems(userTraceId: Long): List<ProfileUserTraceProblem> {
        val userId = clientOptions.accountParams?.userId ?: throw RemoteDataSourceException.userNotAuthenticated
        val response = client.get(contract.loadProblems(userId, userTraceId)) {
            setupHttpRequestBuilder(this)
        }
        response.throwIfError()
        return response.body<List<ProfileUserTraceProblem>>()
    }

    /**
     * Sends the manual bike classification with PATCH. Once throwIfError passes, it returns the
     * requested value, not one read from the response.
     */
    override suspend fun certifyBikeTrace(isBike: Boolean, userTraceId: Long): Boolean {
        val userId = clientOptions.accountParams?.userId ?: throw RemoteDataSourceException.userNotAuthenticated
        val response = client.patch(contract.certifyBike(userId, userTraceId)) {
            setupHttpRequestBuilder(this)
            setBody(ProfileTraceCertifyPayload(isBikeManuallyClassified = isBike))
        }
        response.throwIfError()
        return isBike
    }

    /**
     * Posts a home-work tag for the given date. The direction is sent by its enum name, OUTWARD or
     * RETURN, and a null direction becomes an empty string through orEmpty. Once the response
     * passes throwIfError, it returns isTagged as sent.
     */
    override suspend fun tag(userTraceId: Long, date: String, isTagged: Boolean, direction: Direction?): Boolean {
        val userId = clientOptions.accountParams?.userId ?: throw RemoteDataSourceException.userNotAuthenticated
        val response = client.post(contract.tag(userId, userTraceId)) {
            setupHttpRequestBuilder(this)
            setBody(ProfileTraceWorkTagPayload(date = date, direction = direction?.name.orEmpty(), enabled = isTagged))
        }
        response.throwIfError()
        return isTagged
    }
}
