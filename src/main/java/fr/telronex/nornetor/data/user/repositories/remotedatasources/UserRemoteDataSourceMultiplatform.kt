/*
 * Calls a remote user service over HTTP, using the client and request setup that come from the
 * base class. Every method first checks that the client options hold account parameters and throws
 * userNotAuthenticated if they do not, so no request goes out without them. Each URL comes from a
 * UserContract that is built once from the test-environment flag. Each response passes through
 * throwIfError before its body is read: reads turn it into User, UserOptions or UserParameters,
 * and writes read it as Unit.
 */
package fr.telronex.nornetor.data.user.repositories.remotedatasources

import fr.telronex.nornetor.data.common.clients.BaseRemoteDataSource
import fr.telronex.nornetor.data.common.clients.ClientOptions
import fr.telronex.nornetor.data.common.clients.exceptions.RemoteDataSourceException
import fr.telronex.nornetor.data.common.clients.extensions.throwIfError
import fr.telronex.nornetor.data.user.User
import fr.telronex.nornetor.data.user.UserOptions
import fr.telronex.nornetor.data.user.UserParameters

import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody

class UserRemoteDataSourceMultiplatform(
    clientOptions: ClientOptions
) : BaseRemoteDataSource(clientOptions), UserRemoteDataSource {
    /**
     * Assigned only in init, so every request made by this instance targets the same environment.
     */
    override val contract: UserContract

    init {
        // Uses the testEnvironment flag from the constructor argument, so the choice is fixed when
        // the instance is created.
        contract = UserContract(clientOptions.testEnvironment)
    }

    override suspend fun getUser(userId: Long): User {
        // This check runs before any network call, so a missing accountParams fails fast with no
        // request sent.
        if (clientOptions.accountParams == null)
            throw RemoteDataSourceException.userNotAuthenticated
        // The body is deserialized only after throwIfError returns without throwing.
        return client.get(contract.getUser(userId)) {
            // Applied inside every request block, ahead of setBody in the write methods.
            setupHttpRequestBuilder(this)
        }.apply { throwIfError() }.body()
    }

    override suspend fun getUserOptions(userId: Long): UserOptions {
        if (clientOptions.accountParams == null)
            throw RemoteDataSourceException.userNotAuthenticated
        return client.get(contract.getUserOptions(userId)) {
            setupHttpRequestBuilder(this)
        }.apply { throwIfError() }.body()
    }

    override suspend fun getUserParameters(userId: Long): UserParameters {
        if (clientOptions.accountParams == null)
            throw RemoteDataSourceException.userNotAuthenticated
        return client.get(contract.getUserParameters(userId)) {
            setupHttpRequestBuilder(this)
        }.apply { throwIfError() }.body()
    }

    override suspend fun updateUser(user: User) {
        if (clientOptions.accountParams == null)
            throw RemoteDataSourceException.userNotAuthenticated
        client.put(contract.updateUser(user.id)) {
            setupHttpRequestBuilder(this)
            // The whole User goes in the body, and user.id also picks the target path.
            setBody(user)
        }.apply { throwIfError() }.body<Unit>()
    }

    override suspend fun updateUserParameters(
        userId: Long,
        userParameters: UserParameters,
    ) {
        if (clientOptions.accountParams == null)
            throw RemoteDataSourceException.userNotAuthenticated
        client.put(contract.updateUserParameters(userId)) {
            setupHttpRequestBuilder(this)
            setBody(userParameters)
        }.apply { throwIfError() }.body<Unit>()
    }

    override suspend fun updateUserOptions(userId: Long, userOptions: UserOptions) {
        if (clientOptions.accountParams == null)
            throw RemoteDataSourceException.userNotAuthenticated
        client.put(contract.updateUserOptions(userId)) {
            setupHttpRequestBuilder(this)
            setBody(userOptions)
        }.apply { throwIfError() }.body<Unit>()
    }

    override suspend fun deleteAccount(userId: Long) {
        if (clientOptions.accountParams == null)
            throw RemoteDataSourceException.userNotAuthenticated
        client.delete(contract.deleteAccount(userId)) {
            setupHttpRequestBuilder(this)
        }.apply { throwIfError() }.body<Unit>()
    }

    override suspend fun sendUserLogs(userId: Long, userLogs: String) {
        if (clientOptions.accountParams == null)
            throw RemoteDataSourceException.userNotAuthenticated
        client.post(contract.sendUserLogs(userId)) {
            setupHttpRequestBuilder(this)
            // The logs are sent as a single String body.
            setBody(userLogs)
        }.apply { throwIfError() }.body<Unit>()
    }

    override suspend fun downloadUserData(userId: Long) {
        if (clientOptions.accountParams == null)
            throw RemoteDataSourceException.userNotAuthenticated
        // Uses POST and returns Unit, so this method hands no downloaded data back to the caller.
        client.post(contract.downloadUserData(userId)) {
            setupHttpRequestBuilder(this)
        }.apply { throwIfError() }.body<Unit>()
    }
}
