/*
 * Uploads a user trace to the backend and returns the server's reply. The signed-in user's id
 * picks the endpoint from a contract built with the testEnvironment flag. The shared client then
 * posts the trace, and the reply is checked for an error status before being decoded into
 * UserTraceResponse.
 */
package fr.telronex.nornetor.data.userTraceRecording.repositories.remotedatasources

import fr.telronex.nornetor.data.common.clients.BaseRemoteDataSource
import fr.telronex.nornetor.data.common.clients.ClientOptions
import fr.telronex.nornetor.data.common.clients.exceptions.RemoteDataSourceException
import fr.telronex.nornetor.data.common.clients.extensions.throwIfError
import fr.telronex.nornetor.data.userTraceRecording.UserTrace
import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.http.HttpMethod

class UserTracesRemoteDataSourceMultiplatform(clientOptions: ClientOptions): BaseRemoteDataSource(clientOptions),
    UserTracesRemoteDataSource {

    override val contract = UserTracesContract(clientOptions.testEnvironment)

    override suspend fun send(trace: UserTrace?): UserTraceResponse {
        // Fails before any network call when there are no account params or no user id, because
        // the URL is built from the user id.
        val userId = clientOptions.accountParams?.userId ?: throw RemoteDataSourceException.userNotAuthenticated
        val url = contract.send(userId)
        // The shared builder setup runs first inside the block, and the trace body and POST method
        // are applied after it.
        val response = client.request(url) {
            setupHttpRequestBuilder(this)
            setBody(trace)
            method = HttpMethod.Post
        }
        // Checks the reply status before decoding, so an error reply goes through throwIfError
        // instead of being read as a UserTraceResponse.
        response.throwIfError()

        return response.body<UserTraceResponse>()
    }
}
