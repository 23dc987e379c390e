/*
 * Wraps the remote community-news source: each load fetches a page of group or user news, sets
 * each item's isEditable flag from the stored employees, saves the results locally and returns the
 * same result object. The path-based loads pass results to saveMore, while the page-based loads
 * pass them to saveAll. Likes, deletes, creates and updates go straight to the remote source.
 * Create, update and delete also send the partner code of the group, looked up in
 * userCommunityGroupRepository. Single items are read from the local source only.
 */
package fr.telronex.nornetor.data.community.repositories

import fr.telronex.nornetor.data.common.clients.PaginatedResult
import fr.telronex.nornetor.data.community.CommunityGroupNews
import fr.telronex.nornetor.data.community.repositories.localdatasources.NewsLocalDataSource
import fr.telronex.nornetor.data.community.repositories.remotedatasources.CommunityNewsRemoteDataSource
import fr.telronex.nornetor.data.companies.repositories.EmployeeRepository

class CommunityGroupNewsRepository(
    val communityGroupNewsRemoteDataSource: CommunityNewsRemoteDataSource,
    val employeeRepository: EmployeeRepository,
    val userCommunityGroupRepository: UserCommunityGroupRepository,
    val newsLocalDataSource: NewsLocalDataSource,
) {
    suspend fun loadGroupNewsWithPath(
        groupId: Long,
        path: String?,
    ): PaginatedResult<CommunityGroupNews> {
        val news = communityGroupNewsRemoteDataSource.loadGroupNewsWithPath(groupId, path)
        // The flag is set before the items are handed to the local source, so the saved items
        // already carry it.
        setupIsEditableField(news)
        newsLocalDataSource.saveMore(news.results)
        return news
    }

    suspend fun loadGroupNewsWithPage(
        groupId: Long,
        page: Int,
        pageSize: Int,
    ): PaginatedResult<CommunityGroupNews> {
        val news = communityGroupNewsRemoteDataSource.loadGroupNewsWithPage(groupId, page, pageSize)
        setupIsEditableField(news)
        // Unlike the path variants, the page variants store results with saveAll.
        newsLocalDataSource.saveAll(news.results)
        return news
    }

    suspend fun loadUserNewsWithPath(path: String?): PaginatedResult<CommunityGroupNews> {
        val news = communityGroupNewsRemoteDataSource.loadUserNewsWithPath(path)
        setupIsEditableField(news)
        newsLocalDataSource.saveMore(news.results)
        return news
    }

    suspend fun loadUserNewsWithPage(
        page: Int,
        pageSize: Int,
    ): PaginatedResult<CommunityGroupNews> {
        val news = communityGroupNewsRemoteDataSource.loadUserNewsWithPage(page, pageSize)
        setupIsEditableField(news)
        newsLocalDataSource.saveAll(news.results)
        return news
    }

    // A news item is editable by an employee whose partner owns the news' community group, if that employee is a global admin.
    suspend fun setupIsEditableField(news: PaginatedResult<CommunityGroupNews>): PaginatedResult<CommunityGroupNews> {
        // The flag is set in place, so the returned object is the argument itself. Every employee
        // is checked against every news item, so when several employees match, the last one in
        // getAll order decides the value. For example, an admin followed by a non-admin of the
        // same partner leaves the item false. Items with no matching employee keep whatever
        // isEditable value they already had.
        employeeRepository.getAll().forEach { employee ->
            news.results.forEach { newsResult ->
                if (employee.partner.code == userCommunityGroupRepository[newsResult.communityGroupId]?.group?.partner?.code) {
                    newsResult.isEditable = employee.isAdminGlobal()
                }
            }
        }
        return news
    }

    fun get(id: Long): CommunityGroupNews? {
        // Only the local source is read, so this returns null for news not yet loaded through one
        // of the load methods.
        return newsLocalDataSource.get(id)
    }

    suspend fun like(
        id: Long,
        isLike: Boolean,
    ): Boolean {
        // isLike is treated as the current state: true sends unLike and false sends like, so each
        // call flips the like.
        return if (isLike) {
            communityGroupNewsRemoteDataSource.unLike(id)
        } else {
            communityGroupNewsRemoteDataSource.like(id)
        }
    }

    suspend fun delete(
        groupId: Long,
        newsId: Long,
    ) {
        // If the group is not known to userCommunityGroupRepository, the partner code is null and
        // is still passed on.
        val partnerCode = userCommunityGroupRepository[groupId]?.group?.partner?.code
        communityGroupNewsRemoteDataSource.delete(groupId, newsId, partnerCode)
    }

    suspend fun create(
        communityGroupId: Long,
        isPublished: Boolean,
        picture: ByteArray?,
        title: String?,
        body: String?,
        summary: String?,
        link: String?,
        linkTitle: String?,
    ): CommunityGroupNews {
        val partnerCode = userCommunityGroupRepository[communityGroupId]?.group?.partner?.code
        return communityGroupNewsRemoteDataSource.create(
            communityGroupId,
            isPublished,
            picture,
            title,
            body,
            summary,
            link,
            linkTitle,
            partnerCode,
        )
    }

    suspend fun update(
        communityGroupId: Long,
        newsId: Long,
        picture: ByteArray?,
        title: String?,
        body: String?,
        summary: String?,
        link: String?,
        linkTitle: String?,
    ): CommunityGroupNews {
        return communityGroupNewsRemoteDataSource.update(
            communityGroupId,
            newsId,
            picture,
            title,
            body,
            summary,
            link,
            linkTitle,
            userCommunityGroupRepository[communityGroupId]?.group?.partner?.code,
        )
    }
}
