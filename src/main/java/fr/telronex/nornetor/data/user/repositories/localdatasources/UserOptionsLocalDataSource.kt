/*
 * Reads, updates or creates options with no user id argument; implementations choose the owner.
 */
package fr.telronex.nornetor.data.user.repositories.localdatasources

import fr.telronex.nornetor.data.user.UserOptions

interface UserOptionsLocalDataSource {
    suspend fun get(): UserOptions?

    suspend fun update(options: UserOptions)

    suspend fun create(options: UserOptions)
}
