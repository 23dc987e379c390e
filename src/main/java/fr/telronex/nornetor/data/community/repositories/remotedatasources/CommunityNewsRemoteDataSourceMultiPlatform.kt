/*
 * Talks to the community news endpoints with the Ktor client: it reads group and user news, pages
 * through them, likes and unlikes items, and creates, updates and deletes news. Each request gets
 * its URL from CommunityNewsContract and goes through setupHttpRequestBuilder. The response is
 * then checked with throwIfError, and only after that is its body decoded into the return type.
 * User news pages are built by _loadUserNews, group news pages by the inherited
 * makePaginatedRequest, and create and update share setupNewsRequest for the JSON body.
 */
package fr.telronex.nornetor.data.community.repositories.remotedatasources

import fr.telronex.nornetor.data.common.clients.BaseRemoteDataSource
import fr.telronex.nornetor.data.common.clients.BaseRemoteDataSource.Companion.ParameterKeys
import fr.telronex.nornetor.data.common.clients.ClientOptions
import fr.telronex.nornetor.data.common.clients.PaginatedResult
import fr.telronex.nornetor.data.common.clients.exceptions.RemoteDataSourceException
import fr.telronex.nornetor.data.common.clients.extensions.throwIfError
import fr.telronex.nornetor.data.community.CommunityGroupNews

import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.patch
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.util.Base64

class CommunityNewsRemoteDataSourceMultiPlatform(clientOptions: ClientOptions):
    BaseRemoteDataSource(clientOptions), CommunityNewsRemoteDataSource {

    override val contract: CommunityNewsContract = CommunityNewsContract(
        clientOptions.testEnvironment
    )

    /**
     * Returns the group's news as one unpaged list.
     */
    override suspend fun loadGroupNews(groupId: Long): List<CommunityGroupNews> {
        return client.get {
            url(contract.getCommunityGroupNews(groupId))
            setupHttpRequestBuilder(this)
        }.apply { throwIfError() }.body()
    }

    /**
     * Fetches one page of the user's news, either by following a given path or by asking for a
     * page by number and size.
     */
    @Throws(RemoteDataSourceException::class)
    suspend fun _loadUserNews(
        path: String?,
        page: Int? = null,
        pageSize: Int? = null
    ): PaginatedResult<CommunityGroupNews> {
        // Fails before any request when no account is set, since the URL needs the user id.
        val params = clientOptions.accountParams ?: throw RemoteDataSourceException.userNotAuthenticated
        var url = contract.getUserGroupNews(params.userId)
        // A path, such as one taken from a previous page, replaces the default URL; if
        // getUrlWithHost yields null, the default URL stays.
        if(path != null) {
            url = contract.getUrlWithHost(path) ?: url
        }
        return client.get {
            url(url)
            setupHttpRequestBuilder(this)
            // Page and size are added only when no path is given, so a followed path keeps its own
            // query; when page is null, the ParameterKeys default is sent instead.
            path ?: run {
                parameter(ParameterKeys.PAGE.keyName, page ?: ParameterKeys.PAGE.defaultVal)
                parameter(ParameterKeys.PAGE_SIZE.keyName, pageSize ?: ParameterKeys.PAGE_SIZE.defaultVal)
            }
        }.apply { throwIfError() }.body()
    }

    @Throws(RemoteDataSourceException::class)
    override suspend fun loadUserNewsWithPath(path: String?): PaginatedResult<CommunityGroupNews> {
        return _loadUserNews(path = path)
    }

    @Throws(RemoteDataSourceException::class)
    override suspend fun loadUserNewsWithPage(page: Int, pageSize: Int): PaginatedResult<CommunityGroupNews> {
        return _loadUserNews(path = null, page = page, pageSize = pageSize)
    }


    /**
     * Group pages go through makePaginatedRequest, which is given either page and size or a path,
     * with the other left null.
     */
    override suspend fun loadGroupNewsWithPage(groupId: Long, page: Int, pageSize: Int): PaginatedResult<CommunityGroupNews> =
        makePaginatedRequest(contract.getCommunityGroupNews(groupId), null, page, pageSize, null)

    override suspend fun loadGroupNewsWithPath(groupId: Long, path: String?): PaginatedResult<CommunityGroupNews> =
        makePaginatedRequest(contract.getCommunityGroupNews(groupId), path, null, null, null)

    override suspend fun like(newsId: Long): Boolean {
        client.post {
            url(contract.getNewsLikes(newsId))
            setupHttpRequestBuilder(this)
        }.throwIfError()
        // Any failure is thrown by throwIfError, so this only ever returns true.
        return true
    }

    override suspend fun unLike(newsId: Long): Boolean {
        client.delete {
            url(contract.getNewsLikes(newsId))
            setupHttpRequestBuilder(this)
        }.throwIfError()
        return true
    }

    override suspend fun create(
        groupId: Long,
        isPublished: Boolean,
        picture: ByteArray?,
        title: String?,
        body: String?,
        summary: String?,
        link: String?,
        linkTitle: String?,
        partnerCode: String?,
    ): CommunityGroupNews = client.post {
        url(contract.getCommunityGroupNews(groupId))
        setupNewsRequest(partnerCode, picture, title, body, summary, link, linkTitle, isPublished)
    }.apply { throwIfError() }.body()

    override suspend fun update(
        groupId: Long,
        newsId: Long,
        picture: ByteArray?,
        title: String?,
        body: String?,
        summary: String?,
        link: String?,
        linkTitle: String?,
        partnerCode: String?,
    ): CommunityGroupNews = client.patch {
        url(contract.getCommunityGroupNewsItem(groupId, newsId))
        // Passes null for isPublished, so an update never sends is_published.
        setupNewsRequest(partnerCode, picture, title, body, summary, link, linkTitle, null)
    }.apply { throwIfError() }.body()

    override suspend fun delete(groupId: Long, newsId: Long, partnerCode: String?) {
        client.delete {
            url(contract.getCommunityGroupNewsItem(groupId, newsId))
            setupHttpRequestBuilder(this)
            // Ktor's parameter skips a null value, so with no partner code the query carries no
            // partner_code.
            parameter(PARTNER_CODE, partnerCode)
        }.throwIfError()
    }

    /**
     * The news fields under the server's names; a null field is left out, so an update only
     * changes what is given. The picture travels as Base64 text.
     */
    private fun HttpRequestBuilder.setupNewsRequest(
        partnerCode: String?,
        picture: ByteArray?,
        title: String?,
        body: String?,
        summary: String?,
        link: String?,
        linkTitle: String?,
        isPublished: Boolean?,
    ) {
        setupHttpRequestBuilder(this)
        parameter(PARTNER_CODE, partnerCode)
        setBody(buildJsonObject {
            title?.let { put("title", it) }
            body?.let { put("text", it) }
            summary?.let { put("description", it) }
            link?.let { put("link_url", it) }
            linkTitle?.let { put("link_label", it) }
            isPublished?.let { put("is_published", it) }
            // Uses standard Base64 with padding and no line breaks; for example, 3 bytes become 4
            // characters.
            picture?.let { put("picture", Base64.getEncoder().encodeToString(it)) }
        })
    }

    private companion object {
        /**
         * This is the query parameter name shared by create, update and delete.
         */
        const val PARTNER_CODE = "partner_code"
    }
}
