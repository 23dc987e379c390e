/*
 * Fetches a group's jersey leaderboard, its current jersey holders and the team jersey standings
 * over HTTP through the Ktor client inherited from BaseRemoteDataSource. Each call builds its URL
 * from the contract and applies the shared request setup. It then sends the partner code as a
 * header, adds any query parameters, and calls throwIfError before decoding the body. The
 * single-user query reads account parameters from the client options and fails before any request
 * when they are absent.
 */
package fr.telronex.nornetor.data.community.repositories.remotedatasources

import fr.telronex.nornetor.data.common.clients.BaseRemoteDataSource
import fr.telronex.nornetor.data.common.clients.ClientOptions
import fr.telronex.nornetor.data.common.clients.PaginatedResult
import fr.telronex.nornetor.data.common.clients.exceptions.RemoteDataSourceException
import fr.telronex.nornetor.data.common.clients.extensions.throwIfError
import fr.telronex.nornetor.data.community.Jersey
import fr.telronex.nornetor.data.community.SubGroupType
import fr.telronex.nornetor.data.community.TeamJersey
import fr.telronex.nornetor.data.community.types.JerseyType
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.request.parameter

class JerseyRemoteDataSourceMultiplatform(clientOptions: ClientOptions) :
    BaseRemoteDataSource(clientOptions), JerseyRemoteDataSource {

    /**
     * JerseyContract receives the testEnvironment flag from the client options, and every URL used
     * below comes from this contract.
     */
    override val contract = JerseyContract(clientOptions.testEnvironment)

    override suspend fun getJerseyLeaderBoardList(
        groupId: Long,
        jerseyType: JerseyType?,
        page: Int,
        pageSize: Int,
        partnerCode: String,
    ): PaginatedResult<Jersey> {
        val response =
            client.get(contract.getJerseyLeaderboardList(groupId)) {
                setupHttpRequestBuilder(this)
                // PAGE and PAGE_SIZE are qualified with the base class because this class's own
                // companion ParameterKeys enum shadows that name, so an unqualified ParameterKeys
                // would refer to the local enum, which has no page keys.
                parameter(BaseRemoteDataSource.Companion.ParameterKeys.PAGE.keyName, page)
                parameter(BaseRemoteDataSource.Companion.ParameterKeys.PAGE_SIZE.keyName, pageSize)
                headers {
                    append(ParameterKeys.PARTNER_CODE_HEADER.keyName, partnerCode)
                }
                // A null jerseyType adds no query parameter because Ktor's parameter skips null
                // values, so the leaderboard comes back unfiltered; otherwise the value's toString
                // is sent.
                parameter(ParameterKeys.JERSEY_TYPE.keyName, jerseyType)
            }
        // Error responses throw here, so they are never decoded as a PaginatedResult.
        response.throwIfError()

        return response.body()
    }

    override suspend fun getJerseyUserLeaderBoard(
        groupId: Long,
        jerseyType: JerseyType?,
        partnerCode: String,
    ): PaginatedResult<Jersey> {
        // Without accountParams, this throws userNotAuthenticated before any network call is made.
        val accountParams =
            this.clientOptions.accountParams ?: throw RemoteDataSourceException.userNotAuthenticated

        // A single-entry page filtered on the current user
        val response =
            client.get(contract.getJerseyLeaderboardList(groupId)) {
                setupHttpRequestBuilder(this)
                parameter(BaseRemoteDataSource.Companion.ParameterKeys.PAGE.keyName, 1)
                parameter(BaseRemoteDataSource.Companion.ParameterKeys.PAGE_SIZE.keyName, 1)
                headers {
                    append(ParameterKeys.PARTNER_CODE_HEADER.keyName, partnerCode)
                }
                parameter(ParameterKeys.JERSEY_TYPE.keyName, jerseyType)
                // The user id comes from the authenticated account, not from the caller, so
                // callers can only query their own entry.
                parameter(ParameterKeys.USER_ID.keyName, accountParams.userId)
            }
        response.throwIfError()

        return response.body()
    }

    override suspend fun getJerseyHolderList(
        groupId: Long,
        partnerCode: String,
    ): List<Jersey> {
        val response =
            client.get(contract.getJerseyHolderList(groupId)) {
                setupHttpRequestBuilder(this)
                headers {
                    append(ParameterKeys.PARTNER_CODE_HEADER.keyName, partnerCode)
                }
            }
        response.throwIfError()

        return response.body<List<Jersey>>()
    }

    override suspend fun getTeamJerseyLeaderboard(
        groupId: Long,
        partnerCode: String,
    ): List<TeamJersey> {
        val response =
            client.get(contract.getTeamJerseyLeaderBoardList(groupId)) {
                setupHttpRequestBuilder(this)
                headers {
                    append(ParameterKeys.PARTNER_CODE_HEADER.keyName, partnerCode)
                }
                // The sub-group type is always COMPANY_DEPARTMENT, and callers have no way to
                // choose another.
                parameter(ParameterKeys.SUB_GROUP_TYPE.keyName, SubGroupType.COMPANY_DEPARTMENT.keyName)
            }
        response.throwIfError()

        return response.body()
    }

    companion object {
        /**
         * PARTNER_CODE_HEADER is sent as a header name, while the other three keys become query
         * parameter names.
         */
        enum class ParameterKeys(val keyName: String) {
            JERSEY_TYPE("jersey_type"),
            PARTNER_CODE_HEADER("partner"),
            USER_ID("user_id"),
            SUB_GROUP_TYPE("sub_group_type"),
        }
    }
}
