/*
 * Sends the community-group HTTP calls through the client inherited from BaseRemoteDataSource and
 * decodes each response body into group, membership or activity models. Every request follows the
 * same order: the URL comes from the contract, then setupHttpRequestBuilder runs, then parameters
 * or a body are added. throwIfError is called before the body is read, so an error status is
 * raised instead of being parsed. The three join calls first require clientOptions.accountParams,
 * because their URLs are built from its userId.
 */
package fr.telronex.nornetor.data.community.repositories.remotedatasources

import fr.telronex.nornetor.data.common.clients.BaseRemoteDataSource
import fr.telronex.nornetor.data.common.clients.ClientOptions
import fr.telronex.nornetor.data.common.clients.PaginatedResult
import fr.telronex.nornetor.data.common.clients.exceptions.RemoteDataSourceException
import fr.telronex.nornetor.data.common.clients.extensions.throwIfError
import fr.telronex.nornetor.data.common.periods.PeriodRequest
import fr.telronex.nornetor.data.common.periods.PreconfiguredPeriod
import fr.telronex.nornetor.data.community.CommunityGroup
import fr.telronex.nornetor.data.community.CommunityGroupActivity
import fr.telronex.nornetor.data.community.UserCommunityGroup
import fr.telronex.nornetor.data.community.UserCommunityRequestGroup
import fr.telronex.nornetor.data.community.repositories.remotedatasources.payloads.UserGroupJoinPayload
import fr.telronex.nornetor.data.community.repositories.remotedatasources.payloads.UserGroupJoinRequestPayload
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url

internal class CommunityGroupsRemoteDataSourceMultiPlatform(clientOptions: ClientOptions) : BaseRemoteDataSource(clientOptions), CommunityGroupsRemoteDataSource{

    /**
     * Chosen by clientOptions.testEnvironment, this contract builds every URL requested below.
     */
    override val contract = CommunityGroupsContract(clientOptions.testEnvironment)
    
    override suspend fun getCommunityGroupsWithPath(path: String?): PaginatedResult<CommunityGroup>{
        val response = client.get {
            // A given path replaces the default list URL; paging defaults apply only without one
            url(path?.let { contract.getUrlWithHost(it) } ?: this@CommunityGroupsRemoteDataSourceMultiPlatform.contract.getCommunityGroups())
            setupHttpRequestBuilder(this)
            if(path == null) {
                // PAGE and PAGE_SIZE are written fully qualified because, inside this class, a
                // bare ParameterKeys names the companion enum below, which has no paging keys.
                parameter(BaseRemoteDataSource.Companion.ParameterKeys.PAGE.keyName, BaseRemoteDataSource.Companion.ParameterKeys.PAGE.defaultVal)
                parameter(BaseRemoteDataSource.Companion.ParameterKeys.PAGE_SIZE.keyName, BaseRemoteDataSource.Companion.ParameterKeys.PAGE_SIZE.defaultVal)
            }
        }
        response.throwIfError()
        // The response is decoded as a PaginatedResult of CommunityGroup, the type taken from the
        // return type.
        return response.body()
    }

    override suspend fun getCommunityGroupsWithPage(
        search: String?,
        page: Int,
        pageSize: Int
    ): PaginatedResult<CommunityGroup> {
        val response = client.get {
            url(this@CommunityGroupsRemoteDataSourceMultiPlatform.contract.getCommunityGroups())
            setupHttpRequestBuilder(this)
            // page and pageSize are sent exactly as given, with no range check here.
            parameter(BaseRemoteDataSource.Companion.ParameterKeys.PAGE.keyName, page)
            parameter(BaseRemoteDataSource.Companion.ParameterKeys.PAGE_SIZE.keyName, pageSize)
            // Ktor's parameter skips a null value, so a null search sends no search key and the
            // list is not filtered.
            parameter(ParameterKeys.SEARCH.keyName, search)
        }
        response.throwIfError()
        return response.body()
    }

    override suspend fun joinCommunityGroupWithGroupId(groupId: Long): UserCommunityGroup {
        // The check runs before the request is built, so an unauthenticated call throws
        // userNotAuthenticated without reaching the network.
        val accountParams = clientOptions.accountParams ?: throw RemoteDataSourceException.userNotAuthenticated
        val response = client.post {
            // The URL carries the user's id, not the group's; the group id travels only in the
            // JSON body.
            url(contract.getJoinCommunityGroupWithGroupId(accountParams.userId))
            setupHttpRequestBuilder(this)
            setBody(UserGroupJoinPayload(groupId))
        }
        response.throwIfError()
        return response.body()
    }

    override suspend fun joinCommunityGroupWithAdminRequest(groupId: Long, firstName: String, lastName: String): UserCommunityRequestGroup {
        val accountParams = clientOptions.accountParams ?: throw RemoteDataSourceException.userNotAuthenticated
        val response = client.post {
            // Same join path as by group id; the body carries the names the group's admin checks.
            url(contract.getJoinCommunityGroupWithGroupId(accountParams.userId))
            setupHttpRequestBuilder(this)
            // Named arguments keep firstName and lastName from being swapped, since the payload
            // takes them in the opposite order to this method.
            setBody(UserGroupJoinRequestPayload(groupId = groupId, lastName = lastName, firstName = firstName))
        }
        response.throwIfError()
        return response.body()
    }

    override suspend fun joinCommunityGroupWithInvitationCode(invitationCode: String?): UserCommunityGroup {
        val accountParams = clientOptions.accountParams ?: throw RemoteDataSourceException.userNotAuthenticated
        val response = client.post {
            // The invitation code, possibly null, is passed to the contract to form the URL, and
            // no body is sent.
            url(contract.getJoinCommunityGroupWithInvitationCode(accountParams.userId, invitationCode))
            setupHttpRequestBuilder(this)
        }
        response.throwIfError()
        return response.body()
    }

    @Throws(RemoteDataSourceException::class)
    override suspend fun getGroupActivities(groupId: Long, preconfiguredPeriod: PreconfiguredPeriod, periodRequest: PeriodRequest?): List<CommunityGroupActivity> {
        val response = client.get {
            url(this@CommunityGroupsRemoteDataSourceMultiPlatform.contract.loadCommunityGroupActivities(groupId))
            setupHttpRequestBuilder(this)
            // With CUSTOM, periodRequest supplies the unit and both formatted dates. For example,
            // CUSTOM with a null periodRequest throws missingCustomPeriodAttributes inside the
            // builder, before anything is sent.
            if(preconfiguredPeriod == PreconfiguredPeriod.CUSTOM) {
                if(periodRequest == null) throw RemoteDataSourceException.missingCustomPeriodAttributes
                parameter(ParameterKeys.PERIOD.keyName, PreconfiguredPeriod.CUSTOM.keyName)
                parameter(ParameterKeys.UNIT.keyName, periodRequest.unit.keyName)
                parameter(ParameterKeys.DATE_START.keyName, periodRequest.formattedStartDate)
                parameter(ParameterKeys.DATE_END.keyName, periodRequest.formattedEndDate)
            }
            else {
                // Any non-custom period sends only its own keyName, and periodRequest is ignored
                // even when given.
                parameter(ParameterKeys.PERIOD.keyName, preconfiguredPeriod.keyName)
            }
        }
        response.throwIfError()
        // The body is decoded as a MutableList and returned through the read-only List type.
        return response.body<MutableList<CommunityGroupActivity>>()
    }


    companion object {
        /**
         * These Keys associate an enum-value known by Nornetor to the keyword in Api that describes a parameter
         */
        enum class ParameterKeys(val keyName: String) {
            SEARCH("search"),
            UNIT("unit"),
            PERIOD("period"),
            DATE_START("date_start"),
            DATE_END("date_end"),
        }
    }
}
