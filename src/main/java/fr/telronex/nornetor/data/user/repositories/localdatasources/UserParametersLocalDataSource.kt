/*
 * Reads, updates or saves parameters with no user id argument; implementations choose the owner.
 */
package fr.telronex.nornetor.data.user.repositories.localdatasources

import fr.telronex.nornetor.data.user.UserParameters

interface UserParametersLocalDataSource {
    suspend fun get(): UserParameters?

    suspend fun update(parameters: UserParameters)

    suspend fun save(parameters: UserParameters)
}
