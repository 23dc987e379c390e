package fr.telronex.nornetor.data.user.repositories.localdatasources

import fr.telronex.nornetor.data.common.databases.user.NornetorCommonUserDB
import fr.telronex.nornetor.data.user.User
import fr.telronex.nornetor.data.user.toUser

class UserLocalDatabaseDataSource(
    private val database: NornetorCommonUserDB
) : UserLocalDataSource {
    private val userQueries = database.userQueries

    override fun get(id: Long): User? = userQueries.getById(id)
        .executeAsOneOrNull()
        ?.toUser()

    /**
     * Runs the same query directly on the calling coroutine's thread.
     */
    override suspend fun getAsync(id: Long): User? = get(id)

    /**
     * First and last names are always stored as null. Only id, created, username and email come
     * from the user.
     */
    override suspend fun saveOrUpdate(user: User) = userQueries.saveOrUpdate(
        id = user.id,
        created = user.created,
        username = user.username,
        firstName = null,
        lastName = null,
        email = user.email
    )

    override suspend fun delete(id: Long) = userQueries.removeByRemoteId(id)
}
