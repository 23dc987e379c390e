/*
 * Tests account calls against a BackendServer. Before each test it starts the server, redirects
 * the signed-in user to it, swaps the static BaseContract.serverUrl for the server's URL and signs
 * in. Afterwards it stops the server and puts both settings back. Callback-style calls go through
 * answer, which waits for the callback and returns the failure or null. Asserts then check both
 * the device's account state and the rows the server keeps.
 */
package fr.nornetor.core.user.repositories.datasources.remote

import dagger.hilt.EntryPoints
import dagger.hilt.internal.GeneratedComponentManagerHolder
import fr.nornetor.App_HiltComponents
import fr.nornetor.DaggerApp_HiltComponents_SingletonC
import fr.nornetor.SignedInUser
import fr.nornetor.core.account.repositories.datasources.remote.RemoteAuthenticationDataSource
import fr.nornetor.core.common.webservices.ClientFailure
import fr.nornetor.core.common.webservices.NornetorCallback
import fr.nornetor.core.engine.GeoPoint
import fr.nornetor.core.user.User
import fr.nornetor.stubs.backend.BackendServer
import fr.nornetor.stubs.backend.BackendStore.Table
import fr.nornetor.stubs.backend.StoredRows
import fr.telronex.nornetor.data.common.clients.BaseContract
import fr.telronex.nornetor.data.profile.repositories.ProfileUserRepository
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import okhttp3.ResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The signed-in user edits the username, logs out, deletes the account, and sends
 * the app's logs (with the event log of the last day) to support, all against the stand-in
 * backend through the app's own graph.
 */
@RunWith(RobolectricTestRunner::class)
class AccountManagementAndLogsTest {

    private val backend = BackendServer()
    private lateinit var restoreProxy: Runnable
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Entry-point accessors such as accountRepository and getUserClient.
     */
    private val graph = EntryPoints.get(app, App_HiltComponents.SingletonC::class.java)
    /**
     * The component implementation, for provider fields the entry point does not expose.
     */
    private val providers = (app as GeneratedComponentManagerHolder).generatedComponent() as DaggerApp_HiltComponents_SingletonC.SingletonCImpl
    private lateinit var user: User
    /**
     * BaseContract.serverUrl is static, so its previous value is kept and restored in stopBackend,
     * keeping other tests off this server.
     */
    private var previousServerUrl: String? = null

    @Before
    fun signIn() {
        backend.start(0)
        restoreProxy = SignedInUser.proxyTo(backend)
        previousServerUrl = BaseContract.serverUrl
        BaseContract.serverUrl = backend.baseUrl()
        user = SignedInUser.signIn(backend, graph.accountRepository)
    }

    @After
    fun stopBackend() {
        backend.stop()
        restoreProxy.run()
        BaseContract.serverUrl = previousServerUrl
    }

    /** Runs a call that answers through a NornetorCallback and returns its failure, or null. */
    private fun <T> answer(call: (NornetorCallback<T>) -> Unit): ClientFailure? {
        // done and failure are written from the callback, and SignedInUser.await below is given
        // done as its condition.
        var done = false
        var failure: ClientFailure? = null
        call(object : NornetorCallback<T> {
            override fun onSuccess(result: T) {
                done = true
            }

            override fun onFailure(clientFailure: ClientFailure) {
                failure = clientFailure
                done = true
            }
        })
        SignedInUser.await { done }
        // Null means onSuccess ran.
        return failure
    }

    @Test
    fun usernameEditReachesServerAndLocalProfile() = runBlocking {
        val profiles = providers.provideProfileUserRepositoryProvider.get() as ProfileUserRepository

        // The returned profile already carries the new name, and both reads of get, with false and
        // with true, must agree with it.
        assertEquals("rider42", profiles.updateUsername("rider42").username)

        assertEquals("rider42", profiles.get(false).username)
        assertEquals("rider42", profiles.get(true).username)
    }

    @Test
    fun logOutEndsTheSessionOnServerAndDevice() {
        val authentication = providers.provideAuthenticationClientProvider.get() as RemoteAuthenticationDataSource

        assertNull(answer<Any?> { authentication.logout(it) })

        assertNull(graph.accountRepository.user)
        // The token may end up null or empty; either counts as signed out.
        assertTrue(graph.accountRepository.authorizationToken.isNullOrEmpty())
    }

    @Test
    fun deletedAccountIsGoneFromServerAndDevice() {
        assertNull(answer<ResponseBody> { graph.getUserClient().deleteAccount(it) })

        assertNull(graph.accountRepository.user)
        // The server no longer holds an account for the signed-in user's id.
        assertFalse(StoredRows.hasAccount(backend, user.id.toLong()))
    }

    @Test
    fun accountCallsReportTheFailureWhileTheServerIsDown() {
        // The server is stopped inside the test, so each call must fail with a retryable failure
        // while the local user stays signed in.
        backend.stop()
        val users = graph.getUserClient()

        assertTrue(answer<ResponseBody> { users.deleteAccount(it) }!!.isRetryable)
        assertTrue(answer<ResponseBody> { users.downloadUserData(it) }!!.isRetryable)
        assertTrue(answer<ResponseBody> { users.sendUserLogs("logs", it) }!!.isRetryable)
        assertEquals(user.id, graph.accountRepository.user?.id)
    }

    @Test
    fun sentLogsCarryTheDaysEventLog() {
        val eventLogs = graph.getEventLogsRepository()
        val logs = runBlocking {
            // Records one ignored old location; its latitude 48.85 is what the later checks look
            // for in the log text.
            eventLogs.onOldLocationIgnored(Clock.System.now(), 1_700_000_000_000L, GeoPoint(48.85, 2.35))
            graph.userTraceLogger.suspendGetTransitionsTraces(eventLogs)
        }
        assertTrue(logs.contains("48.85"))

        assertNull(answer<ResponseBody> { graph.getUserClient().sendUserLogs(logs, it) })

        val sent = StoredRows.of(backend, Table.LOGS, user.id.toLong())
        // Exactly one LOGS row exists for the user, and it carries that latitude.
        assertEquals(1, sent.size)
        assertTrue(sent[0].toString().contains("48.85"))
    }
}
