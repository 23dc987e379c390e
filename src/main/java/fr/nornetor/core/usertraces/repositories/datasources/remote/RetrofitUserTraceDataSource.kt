/*
 * Uploads one UserTrace through a UserTraceContract client built from the injected Retrofit and
 * returns true only on a success response. On success the server id is copied into the trace. For
 * developer preferences the trace is also sent to a second base URL; a failure there is logged but
 * the result stays true. Error responses and exceptions are logged and become false, so send never
 * throws.
 */
package fr.nornetor.core.usertraces.repositories.datasources.remote

import fr.nornetor.core.account.repositories.AccountRepository
import fr.nornetor.core.usertraces.UserTrace
import fr.nornetor.core.usertraces.logs.UserTraceLogger
import fr.nornetor.core.utils.ExceptionsHandler
import fr.nornetor.core.utils.Strings
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository

import java.io.InterruptedIOException
import java.net.UnknownHostException

import retrofit2.Retrofit

class RetrofitUserTraceDataSource(val prefs: SharedPreferencesRepository, private val userTraceLogger: UserTraceLogger,
                                  var restAdapter: Retrofit, private val accountRepository: AccountRepository) : RemoteUserTraceDataSource {

    /**
     * Built once at construction, so assigning a new restAdapter later does not rebuild this
     * client, though the developer upload below builds from whatever restAdapter holds at that
     * moment.
     */
    private var client : UserTraceContract = restAdapter.create(UserTraceContract::class.java)

    override fun send(trace: UserTrace): Boolean {
        try {
            // execute blocks the calling thread until the response arrives; network failures come
            // out as exceptions caught by the outer handlers.
            val response = client.sendTrace(trace).execute()

            if (response.isSuccessful) {
                // A success with no body leaves trace.id as it was.
                response.body()?.let { returnedTrace ->
                    trace.id = returnedTrace.id
                }
                userTraceLogger.addActivityTransitionInfo("Uploaded : " + trace.toSimplifiedTitle() + " -> " + response.code())

                try {
                    // All three must hold: developer mode, the dev-upload switch, and a non-empty
                    // authorization value.
                    if (prefs.isDeveloper && prefs.getBoolean("user_traces_upload_to_dev") &&
                            !Strings.isNullOrEmpty(prefs.getString("user_trace_upload_to_dev_authorization"))) {
                        val restAdapterDev = restAdapter.newBuilder().baseUrl("https://backend-dev.example/").build()
                        val clientDevelopment = restAdapterDev.create(UserTraceContract::class.java)

                        val auth = prefs.getString("user_trace_upload_to_dev_authorization")
                        if (auth != null) {
                            // The dev response is not checked; only a thrown exception reaches the
                            // catch below.
                            clientDevelopment.sendTraceToDev(auth, trace).execute()
                        }
                    }

                } catch (e: Exception) {
                    userTraceLogger.addActivityTransitionInfo("[DEV] Not uploaded " + trace.toSimplifiedTitle() + "(" + e.message + ")")
                    ExceptionsHandler.handle(e)
                }
            } else {
                try {
                    val errorReason = StringBuilder()
                    errorReason.append("code: ").append(response.code())
                    // No separator is added between the parts, so code 404 with message "Not
                    // Found" gives "code: 404message: Not Found".
                    if (!Strings.isNullOrEmpty(response.message())) {
                        errorReason.append("message: ").append(response.message())
                    }
                    userTraceLogger.addActivityTransitionInfo("Not uploaded " + trace.toSimplifiedTitle() + "(" + errorReason + ")")
                    // Unlike the log line, the reported exception uses the full trace string
                    // rather than the simplified title.
                    ExceptionsHandler.handle(IllegalStateException("Not uploaded " + trace + "(" + errorReason + ")"))
                    return false
                } catch (e: Exception) {
                    userTraceLogger.addActivityTransitionInfo("Not uploaded " + trace.toSimplifiedTitle() + "(not able to give reason : " + e.message + ")")
                    ExceptionsHandler.handle(e)
                    return false
                }

            }
        } catch (unknownHostException: UnknownHostException) {
            // Unknown host and interrupted I/O, which includes socket timeouts, are only logged
            // and are not passed to ExceptionsHandler.
            userTraceLogger.addActivityTransitionInfo("Not uploaded " + trace.toSimplifiedTitle() + "(" + unknownHostException.message + ")")
                    return false
        } catch (interruptedIoException: InterruptedIOException) {
            userTraceLogger.addActivityTransitionInfo("Not uploaded " + trace.toSimplifiedTitle() + "(I/O interrupt : " + interruptedIoException.message + ")")
            return false
        } catch (e: Exception) {
            userTraceLogger.addActivityTransitionInfo("Not uploaded " + trace.toSimplifiedTitle() + "(" + e.message + ")")
            ExceptionsHandler.handle(e)
            return false
        }

        return true
    }

}
