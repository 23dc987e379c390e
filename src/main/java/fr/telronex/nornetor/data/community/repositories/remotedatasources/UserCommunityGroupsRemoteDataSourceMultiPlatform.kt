/*
 * Reads and changes the signed-in user's community groups over HTTP with Ktor, taking every
 * endpoint URL from a CommunityGroupsContract. Each method follows the same order: take the
 * account from clientOptions (all but getInvitationCode), build the URL, apply
 * setupHttpRequestBuilder, send, call throwIfError, then decode the body. The manual, automatic
 * and sub-group listings all call the same user-groups URL and differ only in the query parameter
 * they add.
 */
package fr.telronex.nornetor.data.community.repositories.remotedatasources

import fr.telronex.nornetor.data.common.clients.BaseRemoteDataSource
import fr.telronex.nornetor.data.common.clients.ClientOptions
import fr.telronex.nornetor.data.common.clients.exceptions.RemoteDataSourceException
import fr.telronex.nornetor.data.common.clients.extensions.throwIfError
import fr.telronex.nornetor.data.community.CommunitySubGroup
import fr.telronex.nornetor.data.community.UserCommunityGroup
import fr.telronex.nornetor.data.community.UserCommunityGroupInvitation
import fr.telronex.nornetor.data.community.types.CommunityGroupJoinType

import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.url

class UserCommunityGroupsRemoteDataSourceMultiPlatform (
    clientOptions: ClientOptions
) : BaseRemoteDataSource(clientOptions), UserCommunityGroupsRemoteDataSource {

    companion object {
        /**
         * Query parameter names sent to the user-groups endpoint; keyName is the exact string
         * placed in the query.
         */
        enum class ParameterKeys(val keyName: String) {
            GEOGROUP_JOIN_TYPE("geogroup_join_type"),
            PARENT_ID("parent_id")
        }
    }

    /**
     * Builds every URL used below, created with the test-environment flag taken from
     * clientOptions.
     */
    override val contract = CommunityGroupsContract(
        testEnvironment = clientOptions.testEnvironment
    )

    override suspend fun getManualJoinGroups(): List<UserCommunityGroup> {
        // With no account parameters there is no userId to put in the URL, so the call fails here
        // before any request is sent.
        val params =
            clientOptions.accountParams ?: throw RemoteDataSourceException.userNotAuthenticated
        val url = contract.getUserCommunityGroups(params.userId)

        val response = client.get {
            url(url)
            setupHttpRequestBuilder(this)
            // For example, this adds geogroup_join_type with the MANUALLY_JOIN key, which
            // separates this listing from getAutomaticallyJoinGroups.
            parameter(ParameterKeys.GEOGROUP_JOIN_TYPE.keyName,
                CommunityGroupJoinType.MANUALLY_JOIN.keyName
            )
        }

        // The status is checked before decoding, so an error response is thrown rather than parsed
        // as a group list.
        response.throwIfError()
        return response.call.body<List<UserCommunityGroup>>()
    }

    override suspend fun getAutomaticallyJoinGroups(): List<UserCommunityGroup> {
        val params =
            clientOptions.accountParams ?: throw RemoteDataSourceException.userNotAuthenticated
        val url = contract.getUserCommunityGroups(params.userId)

        val response = client.get {
            url(url)
            setupHttpRequestBuilder(this)
            parameter(ParameterKeys.GEOGROUP_JOIN_TYPE.keyName,
                CommunityGroupJoinType.AUTOMATICALLY_JOIN.keyName
            )
        }

        response.throwIfError()
        return response.call.body<List<UserCommunityGroup>>()
    }

    override suspend fun leaveGroup(groupId: Long) {
        val params =
            clientOptions.accountParams ?: throw RemoteDataSourceException.userNotAuthenticated
        val url = contract.leaveUserCommunityGroup(params.userId, groupId)

        val response = client.delete {
            url(url)
            setupHttpRequestBuilder(this)
        }

        // The DELETE has no body to read, so success means only that throwIfError did not throw.
        response.throwIfError()
    }

    override suspend fun getInvitationCode(groupId: Long): UserCommunityGroupInvitation {
        // Unlike the other methods, this one has no account check, because the URL needs only
        // groupId.
        val url = contract.getInvitationCode(groupId)

        val response = client.post {
            url(url)
            setupHttpRequestBuilder(this)
        }

        response.throwIfError()
        return response.call.body<UserCommunityGroupInvitation>()
    }

    override suspend fun getSubGroups(groupId: Long): List<CommunitySubGroup> {
        val params =
            clientOptions.accountParams ?: throw RemoteDataSourceException.userNotAuthenticated
        // Sub-groups reuse the user-groups URL rather than a group-specific one.
        val url = contract.getUserCommunityGroups(params.userId)

        val response = client.get {
            url(url)
            setupHttpRequestBuilder(this)
            // For example, groupId 42 adds parent_id=42, so the server returns the children of
            // group 42.
            parameter(ParameterKeys.PARENT_ID.keyName,
                groupId
            )
        }

        response.throwIfError()
        // Each element arrives wrapped in UserSubGroupPayload; the map unwraps group and keeps the
        // server's order, and an empty array gives an empty list.
        return response.call.body<List<UserSubGroupPayload>>().map {
            it.group
        }
    }
}
