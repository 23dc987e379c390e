/*
 * Fetches the signed-in user's challenge progress, the individual ranks of a challenge and its
 * team ranks from a remote API, using the Ktor client inherited from BaseRemoteDataSource. Each
 * public method gets an endpoint URL from the contract and, for the paginated calls, first
 * requires account parameters in the client options. It then hands off to one of three private
 * sendGetRequest overloads. Paginated calls pass either a next-page path or a page number and size
 * to makePaginatedRequest, while the team-rank call does one GET, throws on an error response and
 * decodes the body. Query filters travel as HttpRequestBuilder lambdas.
 */
package fr.telronex.nornetor.data.community.repositories.remotedatasources

import fr.telronex.nornetor.data.common.clients.BaseRemoteDataSource
import fr.telronex.nornetor.data.common.clients.ClientOptions
import fr.telronex.nornetor.data.common.clients.PaginatedResult
import fr.telronex.nornetor.data.common.clients.exceptions.RemoteDataSourceException
import fr.telronex.nornetor.data.common.periods.PreconfiguredPeriod
import fr.telronex.nornetor.data.community.CommunityGroupChallengeRank
import fr.telronex.nornetor.data.community.CommunityGroupChallengeTeamRank
import fr.telronex.nornetor.data.community.CommunityGroupChallengeUserProgress
import fr.telronex.nornetor.data.community.SubGroupType

import fr.telronex.nornetor.data.common.clients.extensions.throwIfError

import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.url

internal class CommunityGroupChallengeUserProgressRemoteDataSourceMultiPlatform(
    clientOptions: ClientOptions,
) : BaseRemoteDataSource(clientOptions), CommunityGroupChallengeUserProgressRemoteDataSource {
    companion object {
        /**
         * Query keys; STATE and TARGET_TYPE end in "[]", so calling parameter() several times with
         * the same key sends several values under one array-style name.
         */
        enum class ParameterKeys(val keyName: String) {
            PERIOD("period"),
            ORDERING("ordering"),
            DATE_END("date_end"),
            GROUP_ID("group_id"),
            STATE("state[]"),
            TARGET_TYPE("target_type[]"),
            SUB_GROUP_TYPE("sub_group_type"),
        }

        /**
         * Values sent under the state[] key.
         */
        enum class State(val keyName: String) {
            FINISHED("finished"),
            RUNNING("running"),
            FUTURE("future"),
        }
    }

    /**
     * Supplies every endpoint URL used below, built from the client options' test-environment
     * flag.
     */
    override val contract: CommunityChallengeContract = CommunityChallengeContract(clientOptions.testEnvironment)

    /**
     * Throws userNotAuthenticated when account parameters are absent; their userId, not groupId,
     * selects the progress endpoint.
     */
    suspend fun getGroupChallengeUserProgressItemsWithPath(
        groupId: Long,
        path: String?,
    ): PaginatedResult<CommunityGroupChallengeUserProgress> {
        val accountParams = clientOptions.accountParams ?: throw RemoteDataSourceException.userNotAuthenticated

        val challengeUserProgressUrl = contract.getChallengeUserProgressItems(accountParams.userId)

        // A given path replaces the URL; without one the first page is requested
        return sendGetRequest(challengeUserProgressUrl, path)
    }

    override suspend fun getGroupChallengeUserProgressItemsWithPage(
        groupId: Long,
        page: Int,
        pageSize: Int,
        period: PreconfiguredPeriod,
    ): PaginatedResult<CommunityGroupChallengeUserProgress> {
        val accountParams = clientOptions.accountParams ?: throw RemoteDataSourceException.userNotAuthenticated

        val challengeUserProgressUrl = contract.getChallengeUserProgressItems(accountParams.userId)

        // Both STATE and both TARGET_TYPE calls are kept because each adds a value rather than
        // replacing one, giving state[]=running&state[]=finished and two target_type[] entries;
        // the ordering value is the DATE_END key name with a leading minus, "-date_end".
        val customizeRequestBuilder: (HttpRequestBuilder.() -> Unit) = {
            parameter(ParameterKeys.GROUP_ID.keyName, groupId)
            parameter(ParameterKeys.PERIOD.keyName, period.keyName)
            parameter(ParameterKeys.STATE.keyName, State.RUNNING.keyName)
            parameter(ParameterKeys.STATE.keyName, State.FINISHED.keyName)
            parameter(ParameterKeys.TARGET_TYPE.keyName, "CYCLING_DAYS")
            parameter(ParameterKeys.TARGET_TYPE.keyName, "TRAVELED_DISTANCE")
            parameter(ParameterKeys.ORDERING.keyName, "-${ParameterKeys.DATE_END.keyName}")
        }

        // Page, page size and the filter block go to the page-based overload, which passes a null
        // path.
        return sendGetRequest(challengeUserProgressUrl, page, pageSize, customizeRequestBuilder)
    }

    /**
     * Same user-scoped endpoint as the group path call; a null path asks for the first page.
     */
    override suspend fun getUserChallengeUserProgressItemsWithPath(
        path: String?,
    ): PaginatedResult<CommunityGroupChallengeUserProgress> {
        val accountParams = clientOptions.accountParams ?: throw RemoteDataSourceException.userNotAuthenticated

        val challengeUserProgressUrl = contract.getChallengeUserProgressItems(accountParams.userId)

        return sendGetRequest(challengeUserProgressUrl, path)
    }

    override suspend fun getUserChallengeUserProgressItemsWithPage(
        page: Int,
        pageSize: Int,
        period: PreconfiguredPeriod,
    ): PaginatedResult<CommunityGroupChallengeUserProgress> {
        val accountParams = clientOptions.accountParams ?: throw RemoteDataSourceException.userNotAuthenticated

        val challengeUserProgressUrl = contract.getChallengeUserProgressItems(accountParams.userId)

        // Same filters as the group page call, minus group_id, so results are not narrowed to one
        // group.
        val customizeRequestBuilder: (HttpRequestBuilder.() -> Unit) = {
            parameter(ParameterKeys.PERIOD.keyName, period.keyName)
            parameter(ParameterKeys.STATE.keyName, State.RUNNING.keyName)
            parameter(ParameterKeys.STATE.keyName, State.FINISHED.keyName)
            parameter(ParameterKeys.TARGET_TYPE.keyName, "CYCLING_DAYS")
            parameter(ParameterKeys.TARGET_TYPE.keyName, "TRAVELED_DISTANCE")
            parameter(ParameterKeys.ORDERING.keyName, "-${ParameterKeys.DATE_END.keyName}")
        }

        return sendGetRequest(challengeUserProgressUrl, page, pageSize, customizeRequestBuilder)
    }

    @Throws(RemoteDataSourceException::class)
    suspend fun getGroupChallengeRanksItemsWithPath(challengeId: Long, path: String?): PaginatedResult<CommunityGroupChallengeRank> {
        // The account parameters are only checked, not read, because the rank URL depends on
        // challengeId alone.
        clientOptions.accountParams ?: throw RemoteDataSourceException.userNotAuthenticated

        val challengeRankUrl = contract.getChallengeRanks(challengeId)

        return sendGetRequest(challengeRankUrl, path)
    }

    override suspend fun getGroupChallengeRanksItemsWithPage(
        challengeId: Long,
        page: Int,
        pageSize: Int,
    ): PaginatedResult<CommunityGroupChallengeRank> {
        // Authentication check as above; no filter block is passed, so only paging parameters
        // shape the request.
        clientOptions.accountParams ?: throw RemoteDataSourceException.userNotAuthenticated

        val challengeRankUrl = contract.getChallengeRanks(challengeId)

        return sendGetRequest(challengeRankUrl, page, pageSize)
    }

    /**
     * Returns a plain list rather than a page, and no account check precedes the request.
     */
    override suspend fun getGroupChallengeTeamRanksItems(
        challengeId: Long,
        subGroupType: SubGroupType,
    ): List<CommunityGroupChallengeTeamRank> {
        val challengeRankUrl = contract.getChallengeTeamRanks(challengeId)

        // Sends the sub-group type's keyName as sub_group_type.
        val customizeRequestBuilder: (HttpRequestBuilder.() -> Unit) = {
            parameter(ParameterKeys.SUB_GROUP_TYPE.keyName, subGroupType.keyName)
        }

        return sendGetRequest(challengeRankUrl, customizeRequestBuilder)
    }

    /** One page: the next-page path when given, else the first page of url. */
    private suspend inline fun <reified T> sendGetRequest(url: String, path: String?): PaginatedResult<T> =
        makePaginatedRequest(url, path, null, null, null)

    /**
     * Page-based paging: path is null and setupBlock defaults to null when no filters are needed.
     */
    private suspend inline fun <reified T> sendGetRequest(
        url: String,
        page: Int,
        pageSize: Int,
        noinline setupBlock: (HttpRequestBuilder.() -> Unit)? = null,
    ): PaginatedResult<T> = makePaginatedRequest(url, null, page, pageSize, setupBlock)

    /** A whole list in one request. */
    private suspend inline fun <reified T> sendGetRequest(
        url: String,
        noinline setupBlock: HttpRequestBuilder.() -> Unit,
    ): T = client.get {
        // Order matters: the URL is set first, then the shared setup from the base class, then the
        // caller's block, so the caller's parameters are added last.
        url(url)
        setupHttpRequestBuilder(this)
        // Runs the base class's setup before the caller's block, so the caller's parameters come
        // after it.
        setupBlock()
    }.apply { throwIfError() }.body()
}
