/*
 * Turns the outcome of an authentication request into a stored session or a failure for an
 * optional caller callback. On a successful status it reads the UserId and Authorization response
 * headers and saves the token. It then fetches that user's account through RemoteUserDataSource,
 * saves it and reports the user. Error statuses and transport errors are turned into a
 * ClientFailure and forwarded. Its two dependencies come from the Hilt singleton component when
 * the object is built, so the application must already be set up by then.
 */
package fr.nornetor.core.account.repositories.datasources.remote

import android.content.Context

import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import fr.nornetor.core.account.repositories.AccountRepository
import fr.nornetor.core.common.webservices.ClientFailure
import fr.nornetor.core.common.webservices.NornetorCallback
import fr.nornetor.core.user.User
import fr.nornetor.core.user.repositories.datasources.remote.RemoteUserDataSource
import fr.nornetor.core.utils.Logs
import fr.nornetor.core.utils.Strings
import fr.nornetor.core.utils.WebServicestils
import fr.nornetor.injects.base.BaseApplication

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The body type T is never read, since only the status and headers matter, so one class can wrap
 * any login call. When callback is null, every outcome is dropped without notice.
 */
class CommonAuthenticationCallback<T>(
        val context: Context,
        val logger: Logs?,
        val callback: NornetorCallback<User>?
) : Callback<T> {

    /**
     * Gives this class, which the caller builds by hand, a way to reach singleton-scoped bindings
     * from Hilt.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface CommonAuthenticationCallbackEntryPoint {
        fun getAccountManager(): AccountRepository
        fun getUserClient(): RemoteUserDataSource
    }


    var accountRepository: AccountRepository
    var remoteUserDataSource: RemoteUserDataSource

    init {
        // The lookup uses the application context from BaseApplication, not the context passed in.
        val hiltEntryPoint = EntryPoints.get(BaseApplication.getAppContext(), CommonAuthenticationCallbackEntryPoint::class.java)
        this.accountRepository = hiltEntryPoint.getAccountManager()
        this.remoteUserDataSource = hiltEntryPoint.getUserClient()

    }

    override fun onResponse(call: Call<T>, response: Response<T>) {
        if (response.isSuccessful) {
            val userId: String?
            val authorizationToken: String?
            try {
                userId = WebServicestils.getHeader("UserId", response, logger)
                authorizationToken = WebServicestils.getHeader("Authorization", response, logger)
            } catch (e: RuntimeException) {
                callback?.onFailure(ClientFailure.failureType(ClientFailure.Type.UNKNOWN,
                        "Could not retrieve header; " + e.message))
                return
            }

            // Both values must be non-empty. If either is missing, nothing is saved and no account
            // is fetched.
            if (Strings.isNullOrEmpty(userId) || Strings.isNullOrEmpty(authorizationToken)) {
                callback?.onFailure(ClientFailure.failureType(ClientFailure.Type.UNKNOWN,
                        "userId or authorization is null"))
                return
            }

            // Store the token, then fetch and store the account of the authenticated user.
            accountRepository.saveAuthorizationToken(authorizationToken)
            // The token is saved before this fetch, so if the fetch fails the token stays stored
            // while no user is saved.
            remoteUserDataSource.getUserAccount(userId, object : NornetorCallback<User> {
                override fun onSuccess(user: User) {
                    accountRepository.saveUser(user)
                    callback?.onSuccess(user)
                }

                override fun onFailure(failure: ClientFailure) {
                    callback?.onFailure(failure)
                }
            })
        } else {
            // A non-2xx status never reaches the header reading or the storing.
            callback?.onFailure(ClientFailure.fromRetrofitResponse(response))
        }
    }

    /**
     * This is reached when no HTTP response arrived at all, for example on a network error.
     */
    override fun onFailure(call: Call<T>, error: Throwable) {
        callback?.onFailure(ClientFailure.fromRetrofitFailure(context, error))
    }

}
