/*
 * Sends a user's event logs to a remote endpoint as a JSON POST body, which needs an authenticated
 * account in the client options. The contract, set up with the test-environment flag, supplies the
 * URL for the current user id.
 */
package fr.telronex.nornetor.data.eventLogs.repositories.remotedatasources

import fr.nornetor.core.commons.clients.serializers.JsonDefaults
import fr.telronex.nornetor.data.common.clients.BaseRemoteDataSource
import fr.telronex.nornetor.data.common.clients.ClientOptions
import fr.telronex.nornetor.data.common.clients.exceptions.RemoteDataSourceException
import fr.telronex.nornetor.data.common.clients.extensions.throwIfError
import fr.telronex.nornetor.data.eventLogs.UserLogs

import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import kotlinx.serialization.encodeToString

class EventLogRemoteDataSourceMultiplatform(clientOptions: ClientOptions) :
    BaseRemoteDataSource(clientOptions), EventLogRemoteDataSource {
    override val contract: EventLogContract =
        EventLogContract(clientOptions.testEnvironment)

    override suspend fun create(
        logs: UserLogs,
    ) {
        // With no account params set, create throws userNotAuthenticated before any network call
        // is made.
        val accountParams = clientOptions.accountParams
            ?: throw RemoteDataSourceException.userNotAuthenticated

        val response = client.post(urlString = contract.create(accountParams.userId)) {
            setupHttpRequestBuilder()
            // The logs are encoded to a JSON string with the shared encoder rather than passed as
            // an object.
            setBody(body = JsonDefaults.encoder.encodeToString(logs))
        }

        // The error check runs before the body is read. The body is read as Unit because create
        // declares no return value.
        response.throwIfError()
        return response.body()
    }
}
