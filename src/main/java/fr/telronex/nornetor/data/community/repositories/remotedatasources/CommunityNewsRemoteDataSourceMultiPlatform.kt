package fr.telronex.nornetor.data.community.repositories.remotedatasources

import fr.telronex.nornetor.data.common.clients.BaseRemoteDataSource
import fr.telronex.nornetor.data.common.clients.BaseRemoteDataSource.Companion.ParameterKeys
import fr.telronex.nornetor.data.common.clients.ClientOptions
import fr.telronex.nornetor.data.common.clients.PaginatedResult
import fr.telronex.nornetor.data.common.clients.exceptions.RemoteDataSourceException
import fr.telronex.nornetor.data.common.clients.extensions.throwIfError
import fr.telronex.nornetor.data.community.CommunityGroupNews

import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.url

class CommunityNewsRemoteDataSourceMultiPlatform(clientOptions: ClientOptions):
    BaseRemoteDataSource(clientOptions), CommunityNewsRemoteDataSource {

    override val contract: CommunityNewsContract = CommunityNewsContract(
        clientOptions.testEnvironment
    )

    override suspend fun loadGroupNews(groupId: Long): List<CommunityGroupNews> {
        return client.get {
            url(contract.getCommunityGroupNews(groupId))
            setupHttpRequestBuilder(this)
        }.apply { throwIfError() }.body()
    }

    @Throws(RemoteDataSourceException::class)
    suspend fun _loadUserNews(
        path: String?,
        page: Int? = null,
        pageSize: Int? = null
    ): PaginatedResult<CommunityGroupNews> {
        // Fails before any request when no account is set, because the default URL needs the user
        // id.
        val params = clientOptions.accountParams ?: throw RemoteDataSourceException.userNotAuthenticated
        var url = contract.getUserGroupNews(params.userId)
        if(path != null) {
            // A given path replaces the default URL; if getUrlWithHost returns null, the user news
            // URL is kept.
            url = contract.getUrlWithHost(path) ?: url
        }
        return client.get {
            url(url)
            setupHttpRequestBuilder(this)
            // Paging parameters are added only when no path is given, so a supplied path must
            // carry its own paging. A null page or pageSize falls back to the ParameterKeys
            // defaults.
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

}
