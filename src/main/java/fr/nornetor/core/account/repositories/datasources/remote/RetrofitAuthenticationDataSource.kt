/*
 * Sends login and logout requests through a Retrofit-created AuthenticationContract, for email
 * with password and for Firebase, Facebook and Google tokens. Each public entry point calls a
 * private overload with canRetry set to true. A failure marked retryable sends the same request
 * once more with canRetry false, so there are at most two attempts. Login responses pass through
 * CommonAuthenticationCallback, which stores the token and the user, and then through
 * onAuthenticationSuccess or onAuthenticationFailed. Each result goes to the caller's callback
 * when there is one, and otherwise is posted on AppBus as a login or logout event.
 */
package fr.nornetor.core.account.repositories.datasources.remote

import android.content.Context
import android.util.Base64

import fr.nornetor.core.abtesting.repositories.datasources.remote.RemoteAbTestingDataSource
import fr.nornetor.core.account.repositories.AccountRepository
import fr.nornetor.core.account.repositories.datasources.remote.events.OnLoginFailedEvent
import fr.nornetor.core.account.repositories.datasources.remote.events.OnLoginSuccessEvent
import fr.nornetor.core.account.repositories.datasources.remote.events.OnLogoutFailedEvent
import fr.nornetor.core.account.repositories.datasources.remote.events.OnLogoutSuccessEvent
import fr.nornetor.core.common.webservices.ClientFailure
import fr.nornetor.core.common.webservices.CommonRetrofitCallback
import fr.nornetor.core.common.webservices.NornetorCallback
import fr.nornetor.core.user.User
import fr.nornetor.core.user.events.OnUserAccountUpdatedEvent
import fr.nornetor.core.usertraces.logs.UserTraceLogger
import fr.nornetor.core.utils.Logs
import fr.nornetor.core.utils.Strings
import fr.nornetor.injects.bus.AppBus

import okhttp3.ResponseBody

import retrofit2.Retrofit

/**
 * restAdapter is used only to build the client below and is not kept.
 */
class RetrofitAuthenticationDataSource(
        private val context: Context,
        private val bus: AppBus,
        restAdapter: Retrofit,
        private val accountRepository: AccountRepository,
        private val remoteAbTestingDataSource: RemoteAbTestingDataSource,
        private val traceLogger: UserTraceLogger,
        private val logger: Logs?) : RemoteAuthenticationDataSource {


    private val client = restAdapter.create(AuthenticationContract::class.java)


    override fun loginWithNornetor(email: String, password: String, callback: NornetorCallback<User>?) {
        loginWithNornetor(email, password, callback, true)
    }

    /**
     * canRetry is true on the first call and false on the retry, which stops the recursion after
     * one repeat.
     */
    private fun loginWithNornetor(email: String, password: String, callback: NornetorCallback<User>?, canRetry: Boolean) {
        // Empty input fails locally with no request. Through onAuthenticationFailed, it becomes an
        // OnLoginFailedEvent when callback is null.
        if (Strings.isNullOrEmpty(email) || Strings.isNullOrEmpty(password)) {
            val clientFailure = ClientFailure.failureType(ClientFailure.Type.UNKNOWN,
                    "email or password is null")
            onAuthenticationFailed(callback, clientFailure)
            return
        }

        // Credentials are joined with a semicolon and Base64 encoded without line breaks. For
        // example, email "a" and password "b" give "a;b", which encodes to "YTti".
        val accountCredentials = "$email;$password"
        val base64 = Base64.encodeToString(accountCredentials.toByteArray(), Base64.NO_WRAP).trim { it <= ' ' }
        client.loginWithNornetor(base64, "")
                .enqueue(CommonAuthenticationCallback(context, logger, object : NornetorCallback<User> {
                    override fun onFailure(failure: ClientFailure) {
                        // A retryable failure resends the whole login once with the original
                        // arguments. Other failures, or a second one, end the attempt.
                        if (failure.isRetryable && canRetry) {
                            loginWithNornetor(email, password, callback, false)
                        } else {
                            onAuthenticationFailed(callback, failure)
                        }
                    }
                    override fun onSuccess(user: User) {
                        traceLogger.addActivityTransitionInfo("[User] User logged in via Nornetor")
                        onAuthenticationSuccess(callback, user)
                    }

                }))
    }

    /**
     * This overload has no callback, so every result of this login reaches listeners only as bus
     * events.
     */
    override fun loginWithFirebase(firebaseAuthorizationToken: String) {
        loginWithFirebase(firebaseAuthorizationToken, null)
    }

    fun loginWithFirebase(firebaseAuthorizationToken: String, callback: NornetorCallback<User>?) {
        loginWithFirebase(firebaseAuthorizationToken, callback, true)
    }

    private fun loginWithFirebase(firebaseAuthorizationToken: String, callback: NornetorCallback<User>?, canRetry: Boolean) {
        // An empty token fails with BAD_REQUEST and is never retried. Routing to the callback or
        // the bus is the same as in onAuthenticationFailed.
        if (Strings.isNullOrEmpty(firebaseAuthorizationToken)) {
            val clientFailure = ClientFailure.failureType(ClientFailure.Type.BAD_REQUEST,
                    "Firebase token is null")
            if (callback != null) {
                callback.onFailure(clientFailure)
            } else {
                bus.post(OnLoginFailedEvent(clientFailure))
            }
            return
        }

        // Trim firebaseToken from white space at beginning and end.
        val firebaseTokenTrimmed = firebaseAuthorizationToken.trim { it <= ' ' }

        // Prefix the token with "Token " for authorization.
        val finalFirebaseTokenTrimmed = if (!firebaseTokenTrimmed.contains("Token ")) {
            "Token $firebaseTokenTrimmed"
        } else {
            // contains matches anywhere in the string. " abc " becomes "Token abc", "Token abc" is
            // sent unchanged, and "x Token y" is also left without a new prefix.
            firebaseTokenTrimmed
        }

        // Each attempt builds a new CommonAuthenticationCallback, so the token and user are stored
        // again on whichever attempt succeeds.
        client.loginWithFirebase(finalFirebaseTokenTrimmed, "").enqueue(CommonAuthenticationCallback(context, logger, object : NornetorCallback<User> {
            override fun onFailure(failure: ClientFailure) {
                if (failure.isRetryable && canRetry) {
                    // The single retry passes the untrimmed original, so trimming and prefixing
                    // run again without doubling the prefix.
                    loginWithFirebase(firebaseAuthorizationToken, callback, false)
                } else {
                    onAuthenticationFailed(callback, failure)
                }
            }

            // The trace entry is written before success handling, whether the result goes to a
            // callback or to the bus.
            override fun onSuccess(user: User) {
                traceLogger.addActivityTransitionInfo("[User] User logged in via Firebase")
                onAuthenticationSuccess(callback, user)
            }

        }))
    }

    /**
     * Same flow as Firebase: with no callback, results arrive as bus events.
     */
    override fun loginWithFacebook(fbAuthorizationToken: String) {
        loginWithFacebook(fbAuthorizationToken, null)
    }

    fun loginWithFacebook(fbAuthorizationToken: String, callback: NornetorCallback<User>?) {
        loginWithFacebook(fbAuthorizationToken, callback, true)
    }

    /**
     * This follows the Firebase steps exactly, differing only in the endpoint, the failure message
     * and the trace text.
     */
    private fun loginWithFacebook(fbAuthorizationToken: String, callback: NornetorCallback<User>?, canRetry: Boolean) {
        if (Strings.isNullOrEmpty(fbAuthorizationToken)) {
            val clientFailure = ClientFailure.failureType(ClientFailure.Type.BAD_REQUEST,
                    "Facebook token is null")
            if (callback != null) {
                callback.onFailure(clientFailure)
            } else {
                bus.post(OnLoginFailedEvent(clientFailure))
            }
            return
        }

        // Trim fbAuthorizationToken from white space at beginning and end.
        val fbTokenTrimmed = fbAuthorizationToken.trim { it <= ' ' }

        // Prefix the token with "Token " for authorization.
        val finalfbTokenTrimmed = if (!fbTokenTrimmed.contains("Token ")) {
            "Token $fbTokenTrimmed"
        } else {
            // For example, "fb1" becomes "Token fb1", while a token already containing "Token " is
            // only trimmed.
            fbTokenTrimmed
        }
        client.loginWithFacebook(finalfbTokenTrimmed, "").enqueue(CommonAuthenticationCallback(context, logger, object : NornetorCallback<User> {
            override fun onFailure(failure: ClientFailure) {
                if (failure.isRetryable && canRetry) {
                    // As with Firebase, the single retry reuses the raw token, so the prefix is
                    // never added twice.
                    loginWithFacebook(fbAuthorizationToken, callback, false)
                } else {
                    onAuthenticationFailed(callback, failure)
                }
            }

            override fun onSuccess(user: User) {
                traceLogger.addActivityTransitionInfo("[User] User logged in via Facebook")
                onAuthenticationSuccess(callback, user)
            }
        }))
    }

    override fun loginWithGooglePlus(googleAuthorizationToken: String) {
        loginWithGooglePlus(googleAuthorizationToken, null)
    }

    fun loginWithGooglePlus(googleAuthorizationToken: String, callback: NornetorCallback<User>?) {
        loginWithGooglePlus(googleAuthorizationToken, callback, true)
    }

    /**
     * Unlike Firebase and Facebook, this token is not trimmed. " g " becomes "Token  g " with its
     * spaces kept.
     */
    private fun loginWithGooglePlus(googleAuthorizationToken: String, callback: NornetorCallback<User>?, canRetry: Boolean) {
        if (Strings.isNullOrEmpty(googleAuthorizationToken)) {
            val clientFailure = ClientFailure.failureType(ClientFailure.Type.BAD_REQUEST,
                    "Google token is null")
            if (callback != null) {
                callback.onFailure(clientFailure)
            } else {
                bus.post(OnLoginFailedEvent(clientFailure))
            }
            return
        }

        // Prefix the token with "Token " for authorization.
        val googleTokenFormated = if (!googleAuthorizationToken.contains("Token ")) {
            "Token $googleAuthorizationToken"
        } else {
            // The same contains check as above applies, so a "Token " anywhere in the value blocks
            // the prefix.
            googleAuthorizationToken
        }
        client.loginWithGooglePlus(googleTokenFormated, "").enqueue(CommonAuthenticationCallback(context, logger, object : NornetorCallback<User> {
            override fun onFailure(failure: ClientFailure) {
                if (failure.isRetryable && canRetry) {
                    // The raw token is passed again, so the prefix is decided afresh and not
                    // doubled.
                    loginWithGooglePlus(googleAuthorizationToken, callback, false)
                } else {
                    onAuthenticationFailed(callback, failure)
                }
            }

            override fun onSuccess(user: User) {
                traceLogger.addActivityTransitionInfo("[User] User logged in via Google")
                onAuthenticationSuccess(callback, user)
            }

        }))
    }

    /**
     * Shared by all four logins, in this order: A/B tests are bound with no callback,
     * OnUserAccountUpdatedEvent is posted, and then the user is delivered. callback?.onSuccess
     * returns Unit when callback is set, so the elvis branch posts OnLoginSuccessEvent only when
     * callback is null.
     */
    fun onAuthenticationSuccess(callback: NornetorCallback<User>?, user: User) {
        remoteAbTestingDataSource.bindAbTestsToUserAfterRegistrations(null)
        bus.post(OnUserAccountUpdatedEvent())
        callback?.onSuccess(user)
                ?: bus.post(OnLoginSuccessEvent(user))
    }

    /**
     * The star-projected type lets any callback type receive a login failure. When there is no
     * callback, the failure becomes an OnLoginFailedEvent.
     */
    fun onAuthenticationFailed(callback: NornetorCallback<*>?, failure: ClientFailure) {
        if (callback != null) {
            callback.onFailure(failure)
        } else {
            bus.post(OnLoginFailedEvent(failure))
        }
    }


    override fun logout(callback: NornetorCallback<*>?) {
        logout(callback, true)
    }

    /**
     * The stored token must be non-empty. Otherwise logout fails with BAD_REQUEST and no request
     * is sent.
     */
    private fun logout(callback: NornetorCallback<*>?, canRetry: Boolean) {
        if (Strings.isNullOrEmpty(accountRepository.authorizationToken)) {
            val clientFailure = ClientFailure.failureType(ClientFailure.Type.BAD_REQUEST,
                    "Authorization token is null")
            if (callback != null) {
                callback.onFailure(clientFailure)
            } else {
                bus.post(OnLogoutFailedEvent(clientFailure))
            }
            return
        }
        // A plain CommonRetrofitCallback is used because logout reads no headers and stores no
        // session.
        client.logout().enqueue(CommonRetrofitCallback(object : NornetorCallback<ResponseBody?> {
            override fun onFailure(failure: ClientFailure) {
                // Logout retries once, like the logins. Failures go out as OnLogoutFailedEvent,
                // not the login event.
                if (failure.isRetryable && canRetry) {
                    logout(callback, false)
                } else {
                    if (callback != null) {
                        callback.onFailure(failure)
                    } else {
                        bus.post(OnLogoutFailedEvent(failure))
                    }
                }
            }

            override fun onSuccess(body: ResponseBody?) {
                // Local user data is cleared only after the server confirms. On failure the stored
                // account is left as it was.
                accountRepository.unsetUser()
                bus.post(OnUserAccountUpdatedEvent())
                if (callback != null) {
                    // The trace entry is written only on the callback path. When there is no
                    // callback, only OnLogoutSuccessEvent is posted.
                    traceLogger.addActivityTransitionInfo("[User] User logged out")
                    callback.onSuccess(null)
                } else {
                    bus.post(OnLogoutSuccessEvent())
                }
            }

        }))
    }
}
