/*
 * Registers a user by email and password through a Retrofit client and reports the outcome only
 * through the optional callback. Blank input fails at once without any request. Otherwise the
 * payload is enqueued, and the asynchronous response is checked for a body and for non-empty
 * UserId and Authorization headers. Only when all three are present does it store the user and
 * token, log a trace, bind A/B tests, post an account-updated event and call onSuccess. Every
 * other path ends in onFailure.
 */
package fr.nornetor.core.account.repositories.datasources.remote

import android.content.Context

import fr.nornetor.core.abtesting.repositories.datasources.remote.RemoteAbTestingDataSource
import fr.nornetor.core.account.repositories.AccountRepository
import fr.nornetor.core.account.repositories.datasources.remote.payload.RegistrationNornetorPayload
import fr.nornetor.core.common.webservices.ClientFailure
import fr.nornetor.core.common.webservices.NornetorCallback
import fr.nornetor.core.user.User
import fr.nornetor.core.user.events.OnUserAccountUpdatedEvent
import fr.nornetor.core.usertraces.logs.UserTraceLogger
import fr.nornetor.core.utils.Logs
import fr.nornetor.core.utils.Strings
import fr.nornetor.core.utils.WebServicestils
import fr.nornetor.injects.bus.AppBus

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

class RetrofitRegistrationDataSource(
    private val context: Context,
    private val bus: AppBus,
    restAdapter: Retrofit,
    private val accountRepository: AccountRepository,
    private val remoteAbTestingDataSource: RemoteAbTestingDataSource,
    private val traceLogger: UserTraceLogger,
    private val logger: Logs?
) : RemoteRegistrationDataSource {
    /**
     * The client is built once from the injected Retrofit instance and the RegistrationContract
     * interface, and every request goes through it.
     */
    private val client = restAdapter.create(RegistrationContract::class.java)

     /*
     * Register a user with Nornetor (using EMAIL / PASSWORD)
     */
    override fun registerWithNornetor(email: String, password: String, callback: NornetorCallback<User>?) {
        when {
            Strings.isNullOrEmpty(email) || Strings.isNullOrEmpty(password) -> {
                val failure =
                    ClientFailure.failureType(ClientFailure.Type.BAD_REQUEST, "email or password is empty")
                callback?.onFailure(failure)
            }
            else -> {
                //Create payload
                val payload = RegistrationNornetorPayload().also { payload ->
                    payload.email = email
                    payload.password = password
                }

                //Call server to attempt to register the user
                client.registerWithNornetor(payload).enqueue(object : Callback<User> {
                    override fun onResponse(call: Call<User>, response: Response<User>) {
                        // isSuccessful covers HTTP status codes 200 to 299. Any other status goes
                        // to the else branch at the end.
                        if (response.isSuccessful) {
                            val user = response.body()

                            // Parse headers
                            var userId: String?
                            var authorizationToken: String?

                            try {
                                // A RuntimeException from either header read fails with UNKNOWN,
                                // and the return leaves onResponse so that nothing is saved or
                                // posted.
                                userId = WebServicestils.getHeader("UserId", response, logger)
                                authorizationToken = WebServicestils.getHeader("Authorization", response, logger)
                            } catch(e: RuntimeException){
                                callback?.onFailure(ClientFailure.failureType(ClientFailure.Type.UNKNOWN, "Could not retrieve headers; ${e.message}"))
                                return
                            }

                            // The id from the header replaces any id in the body. This happens
                            // before validation, so it runs even when the header is empty.
                            user?.id = userId

                            // Headers are checked before the body. A response with a null body and
                            // a missing header reports the header message.
                            if (!Strings.isNullOrEmpty(userId) && !Strings.isNullOrEmpty(authorizationToken)) {
                                user?.let {
                                    //Save user + authorization token in repository
                                    accountRepository.saveUser(it)
                                    // The user and token are both stored before the trace, the A/B
                                    // binding and the event, so the event is posted only after the
                                    // repository holds both.
                                    accountRepository.saveAuthorizationToken(authorizationToken)

                                    //User traces
                                    traceLogger.addActivityTransitionInfo("[User] User registered via Nornetor")

                                    // A/B Testing
                                    remoteAbTestingDataSource.bindAbTestsToUserAfterRegistrations(null)

                                    //Event bus
                                    bus.post(OnUserAccountUpdatedEvent())

                                    // onSuccess is called last, after every side effect has run.
                                    callback?.onSuccess(it)
                                } ?: run {
                                    val failure =
                                        ClientFailure.failureType(ClientFailure.Type.BAD_REQUEST, "user is null")
                                    callback?.onFailure(failure)
                                }
                            } else {
                                val failure =
                                    ClientFailure.failureType(ClientFailure.Type.BAD_REQUEST, "userId or authorization is null")
                                callback?.onFailure(failure)
                            }
                        } else {
                            // The failure is built from the unsuccessful response itself, so it
                            // can carry the server's status.
                            callback?.onFailure(ClientFailure.fromRetrofitResponse(response))
                        }
                    }

                    override fun onFailure(call: Call<User>, error: Throwable) {
                        // Retrofit calls this method when no usable response arrives, such as a
                        // connection error or timeout. The failure is built from the thrown error
                        // together with the context.
                        val failure = ClientFailure.fromRetrofitFailure(context, error)
                        callback?.onFailure(failure)
                    }
                })
            }
        }
    }
}
