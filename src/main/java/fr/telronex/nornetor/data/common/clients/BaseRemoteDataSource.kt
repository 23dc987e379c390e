/*
 * Base for HTTP data sources that send JSON GET requests through a shared client. Every request
 * gets headers built from clientOptions. makePaginatedRequest adds page parameters only for
 * relative calls, then decodes the body into PaginatedResult<T>.
 */
package fr.telronex.nornetor.data.common.clients

import fr.telronex.nornetor.data.common.clients.extensions.throwIfError
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType

abstract class BaseRemoteDataSource(
    protected val clientOptions: ClientOptions,
) {

    /**
     * Built once from the constructor options; being a var, it can be replaced afterwards.
     */
    var client: HttpClient = makeHttpClient(clientOptions)
    abstract val contract: BaseContract

    companion object {
        enum class ParameterKeys(val keyName: String = "", val defaultVal: Int) {
            PAGE("page", 1),
            PAGE_SIZE("page_size", 10),
        }
    }

    fun setupHttpRequestBuilder(httpRequestBuilder: HttpRequestBuilder) {
        httpRequestBuilder.contentType(ContentType.Application.Json)
        httpRequestBuilder.headers {
            append(HttpHeaders.Accept, "application/json")
            append("Api-Key", clientOptions.apiKey)
            append("Source", clientOptions.source)
            // Authorization and User-Agent are added only when their option values are non-null.
            clientOptions.accountParams?.authorizationToken?.let {
                append(HttpHeaders.Authorization, it)
            }
            clientOptions.userAgent?.let {
                append("User-Agent", it)
            }
        }
    }

    /**
     * Without a distinct JVM name, this extension and the member above would clash, since both
     * take one HttpRequestBuilder.
     */
    @JvmName("setupThisHttpRequestBuilder")
    fun HttpRequestBuilder.setupHttpRequestBuilder() = setupHttpRequestBuilder(this)

    suspend inline fun <reified T> makePaginatedRequest(
        clientUrl: String,
        completePath: String?,
        page: Int?,
        pageSize: Int?,
        noinline setupBlock: (HttpRequestBuilder.() -> Unit)?
    ): PaginatedResult<T> {
        // A non-null completePath is resolved against the contract host, falling back to clientUrl
        // when that yields null; either way no page parameters are added then.
        val url = if (completePath == null) clientUrl else
            contract.getUrlWithHost(completePath) ?: clientUrl
        val httpResponse = client.get {
            // Set url
            url(url)
            // Set http request builder with other configurations
            setupHttpRequestBuilder(this)
            // Setup query params only if we use partial url, else
            // we should use the complete url with its query params
            if (completePath == null) {
                // With page and pageSize both null, this adds page=1 and page_size=10.
                this.parameter(
                    ParameterKeys.PAGE.keyName,
                    page ?: ParameterKeys.PAGE.defaultVal,
                )
                this.parameter(
                    ParameterKeys.PAGE_SIZE.keyName,
                    pageSize ?: ParameterKeys.PAGE_SIZE.defaultVal,
                )
            }
            // Runs last, so caller settings are applied after the defaults.
            if (setupBlock != null) {
                setupBlock()
            }
        }
        httpResponse.throwIfError()
        return httpResponse.body<PaginatedResult<T>>()
    }
}
