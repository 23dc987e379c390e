/*
 * Keeps the connected user's options in the local user database. Every operation first asks
 * UserTokenLocalDataSource for the current user id and uses it as the row owner, so a token must
 * be saved before options can be read or written. With no connected user, get returns null and
 * update and create do nothing.
 */
package fr.telronex.nornetor.data.user.repositories.localdatasources

import fr.telronex.nornetor.data.common.databases.user.NornetorCommonUserDB
import fr.telronex.nornetor.data.user.UserOptions
import fr.telronex.nornetor.data.user.toUserOptions

class UserOptionsDatabaseLocalDataSource(
    database: NornetorCommonUserDB,
    private val userTokenLocalDataSource: UserTokenLocalDataSource,
) : UserOptionsLocalDataSource {
    private val queries = database.userOptionsQueries

    /**
     * Null either when no user is connected or when that user has no options row.
     */
    override suspend fun get(): UserOptions? = userTokenLocalDataSource.getCurrentUserId()?.let {
        queries.getByUserId(it).executeAsOneOrNull()?.toUserOptions()
    }

    /**
     * The row is selected by ownerId. receiveActivityEmails and receiveNewsletters map to the
     * receiveEmail and receiveNewsletter columns.
     */
    override suspend fun update(options: UserOptions) {
        userTokenLocalDataSource.getCurrentUserId()?.let { userId ->
            queries.update(
                vocalGuide = options.vocalGuide,
                notifications = options.notifications,
                vibrations = options.vibrations,
                automaticRecalcul = options.automaticRecalcul,
                saveTraces = options.saveTraces,
                shareTraces = options.shareTraces,
                activityDetection = options.activityDetection,
                receiveEmail = options.receiveActivityEmails,
                receiveNewsletter = options.receiveNewsletters,
                ownerId = userId
            )
        }
    }

    /**
     * No id is taken from options. The owner comes from the token table, unlike the parameters
     * source, whose save also passes an id.
     */
    override suspend fun create(options: UserOptions) {
        userTokenLocalDataSource.getCurrentUserId()?.let { userId ->
            queries.create(
                ownerId = userId,
                vocalGuide = options.vocalGuide,
                notifications = options.notifications,
                vibrations = options.vibrations,
                automaticRecalcul = options.automaticRecalcul,
                saveTraces = options.saveTraces,
                shareTraces = options.shareTraces,
                activityDetection = options.activityDetection,
                receiveEmail = options.receiveActivityEmails,
                receiveNewsletter = options.receiveNewsletters
            )
        }
    }
}
