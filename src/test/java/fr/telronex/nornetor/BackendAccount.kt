package fr.telronex.nornetor

import fr.nornetor.SignedInUser
import fr.nornetor.stubs.backend.BackendServer
import fr.telronex.nornetor.data.common.clients.AccountParamsRepository
import fr.telronex.nornetor.data.common.clients.BaseContract
import fr.telronex.nornetor.data.common.clients.ClientOptions
import org.junit.rules.ExternalResource
import java.net.HttpURLConnection
import java.net.URL

/**
 * A signed-up account on the stand-in backend, for tests whose clients need a user id and token.
 */
class BackendAccount(private val backend: BackendServer, email: String) : AccountParamsRepository {

    private val token: String
    private val id: Long

    init {
        val connection = open("api/v2/register", "POST", """{"email": "$email", "password": "secret"}""", null)
        token = connection.getHeaderField("Authorization")
        id = connection.getHeaderField("UserId").toLong()
    }

    override fun getAuthorizationToken() = token
    override fun getUserId() = id

    fun options() = ClientOptions(source = "Android", apiKey = "test-key", accountParams = this)

    /** Sends a request as this account and gives back the answer's text. */
    fun send(path: String, method: String, body: String? = null): String =
        open(path, method, body, token).inputStream.bufferedReader().readText()

    private fun open(path: String, method: String, body: String?, auth: String?): HttpURLConnection {
        val connection = URL(backend.baseUrl() + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        connection.setRequestProperty("Content-Type", "application/json")
        auth?.let { connection.setRequestProperty("Authorization", it) }
        if (body != null) {
            connection.doOutput = true
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        check(connection.responseCode in 200..299) { "$method $path: ${connection.responseCode}" }
        return connection
    }
}

/**
 * The stand-in backend for one test: the app's Ktor clients and plain-http requests reach it, and
 * afterwards the server url and the proxy are put back as they were.
 */
class StandInBackend : ExternalResource() {

    val server = BackendServer()
    private var previousServerUrl: String? = null
    private var restoreProxy = Runnable {}

    override fun before() {
        server.start(0)
        previousServerUrl = BaseContract.serverUrl
        BaseContract.serverUrl = server.baseUrl()
        restoreProxy = SignedInUser.proxyTo(server)
    }

    override fun after() {
        server.stop()
        BaseContract.serverUrl = previousServerUrl
        restoreProxy.run()
    }
}
