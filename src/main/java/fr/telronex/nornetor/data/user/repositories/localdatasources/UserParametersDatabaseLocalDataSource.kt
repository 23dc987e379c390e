/*
 * Stores the connected user's parameters in the local user database, keyed by the owner id from
 * UserTokenLocalDataSource. With no connected user, get returns null and update and save are
 * skipped, so the token row must exist first.
 */
package fr.telronex.nornetor.data.user.repositories.localdatasources

import fr.telronex.nornetor.data.common.databases.user.NornetorCommonUserDB
import fr.telronex.nornetor.data.user.UserParameters
import fr.telronex.nornetor.data.user.toUserParameters

class UserParametersDatabaseLocalDataSource(
    database: NornetorCommonUserDB,
    private val userTokenLocalDataSource: UserTokenLocalDataSource,
) : UserParametersLocalDataSource {
    private val queries = database.userParametersQueries

    /**
     * Null when no user is connected or when the owner has no parameters row.
     */
    override suspend fun get(): UserParameters? = userTokenLocalDataSource.getCurrentUserId()?.let {
        queries.getByUserId(it).executeAsOneOrNull()?.toUserParameters()
    }

    /**
     * Matches the row by ownerId only; parameters.id is not passed here.
     */
    override suspend fun update(parameters: UserParameters) {
        userTokenLocalDataSource.getCurrentUserId()?.let { userId ->
            queries.update(
                bikeType = parameters.bikeType,
                averageSpeed = parameters.averageSpeed,
                profile = parameters.profile,
                eBike = parameters.eBike,
                language = parameters.language,
                ownerId = userId,
            )
        }
    }

    /**
     * Unlike update, this passes parameters.id as the row id together with the current owner id.
     */
    override suspend fun save(parameters: UserParameters) {
        userTokenLocalDataSource.getCurrentUserId()?.let { userId ->
            queries.create(
                id = parameters.id,
                bikeType = parameters.bikeType,
                averageSpeed = parameters.averageSpeed,
                profile = parameters.profile,
                eBike = parameters.eBike,
                language = parameters.language,
                ownerId = userId,
            )
        }
    }
}
