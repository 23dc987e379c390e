/*
 * Holds authorization tokens per user id in the local user database. It also gives the current
 * user id that the options and parameters sources use as owner. saveCurrentUserToken acts as an
 * upsert: it checks for an existing token row, then patches or creates it.
 */
package fr.telronex.nornetor.data.user.repositories.localdatasources

import fr.telronex.nornetor.data.common.databases.user.NornetorCommonUserDB
import fr.telronex.nornetor.data.user.User

class UserTokenDatabaseLocalDataSource(
    database: NornetorCommonUserDB
) : UserTokenLocalDataSource {
    private val userTokenQueries = database.userTokenQueries

    /**
     * executeAsOneOrNull yields null when there is no row and throws if the query returns more
     * than one.
     */
    override suspend fun getCurrentUserId(): Long? = userTokenQueries
        .getCurrentUserId()
        .executeAsOneOrNull()

    override suspend fun deleteToken(userId: Long) = userTokenQueries.clearUserToken(userId)

    override suspend fun saveCurrentUserToken(
        user: User,
        authorizationToken: String
    ) {
        // If hasTokenForId returns no row, the result is null and neither patch nor create runs.
        userTokenQueries.hasTokenForId(user.id)
            .executeAsOneOrNull()
            ?.let { tokenExists ->
                if (tokenExists) {
                    userTokenQueries.patchUserToken(
                        authorizationToken,
                        user.id,
                    )
                } else {
                    userTokenQueries.createUserToken(
                        userId = user.id,
                        authorizationToken = authorizationToken,
                    )
                }
            }
    }

    /**
     * Runs the same query as getCurrentUserId and is true exactly when it returns a row.
     */
    override suspend fun hasConnectedUser(): Boolean = userTokenQueries
        .getCurrentUserId()
        .executeAsOneOrNull() != null

    override suspend fun authorizationTokenForUser(id: Long): String? = userTokenQueries
        .getTokenForUserId(id)
        .executeAsOneOrNull()
}
