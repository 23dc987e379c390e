/*
 * Talks to a Garmin link endpoint over HTTP, using the client inherited from BaseRemoteDataSource
 * and URLs from a GarminConnectContract built for the test or normal environment. Every call needs
 * accountParams on clientOptions and throws userNotAuthenticated before any request when they are
 * null. Each request is configured by setupHttpRequestBuilder, and throwIfError runs before any
 * body is read.
 */
package fr.telronex.nornetor.data.garminconnect.repositories.remotedatasources

import fr.telronex.nornetor.data.common.clients.BaseRemoteDataSource
import fr.telronex.nornetor.data.common.clients.ClientOptions
import fr.telronex.nornetor.data.common.clients.exceptions.RemoteDataSourceException
import fr.telronex.nornetor.data.common.clients.extensions.throwIfError
import fr.telronex.nornetor.data.garminconnect.types.GarminConnectionStatus
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.url
import io.ktor.http.HttpStatusCode

class GarminConnectRemoteDataSourceMultiplatform(
    clientOptions: ClientOptions,
) : BaseRemoteDataSource(clientOptions), GarminConnectRemoteDataSource {

    override val contract: GarminConnectContract = GarminConnectContract(
        clientOptions.testEnvironment
    )

    /**
     * Returns the url field of the POST response body; unlike the other two calls, the contract
     * URL here takes no userId.
     */
    override suspend fun connect(): String {
        clientOptions.accountParams?.let {
            val httpResponse = client.post {
                url(contract.connect())
                setupHttpRequestBuilder()
            }
            httpResponse.throwIfError()
            val result = httpResponse.body<GarminResponse>()
            return result.url
        } ?: throw RemoteDataSourceException.userNotAuthenticated
    }

    override suspend fun isConnected(): GarminConnectionStatus {
        clientOptions.accountParams?.let { accountParams ->
            val httpResponse = client.get {
                url(contract.isConnected(accountParams.userId))
                setupHttpRequestBuilder()
            }
            // Checked before throwIfError so that a 404 yields Disconnected instead of an
            // exception.
            if (httpResponse.status.value == HttpStatusCode.NotFound.value) {
                return GarminConnectionStatus.Disconnected
            }
            httpResponse.throwIfError()
            val connectionParams = httpResponse.body<ConnexionParams?>()
            // A null body or oauthTokenAuthorized false gives Disconnected; authorized without
            // activityApiAuthorized gives NeedConnectionUpdate; both true gives Connected.
            connectionParams?.let { params ->
                if (params.oauthTokenAuthorized) {
                    if (!params.activityApiAuthorized) {
                        return GarminConnectionStatus.NeedConnectionUpdate
                    }
                    return GarminConnectionStatus.Connected
                }
            }
            return GarminConnectionStatus.Disconnected
        } ?: throw RemoteDataSourceException.userNotAuthenticated
    }

    /**
     * Returns nothing; completing without throwing means the DELETE had no error status.
     */
    override suspend fun disconnect() {
        clientOptions.accountParams?.let { accountParams ->
            val httpResponse = client.delete {
                url(contract.disconnect(accountParams.userId))
                setupHttpRequestBuilder()
            }
            httpResponse.throwIfError()
        } ?: throw RemoteDataSourceException.userNotAuthenticated
    }
}
