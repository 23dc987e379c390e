/*
 * Reads the level from the remote data source on the IO dispatcher; nothing is cached, so each
 * call goes back to that source.
 */
package fr.telronex.nornetor.data.profile.repositories

import fr.telronex.nornetor.data.profile.Level
import fr.telronex.nornetor.data.profile.repositories.remotedatasources.LevelRemoteDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LevelRepository(
    private val levelRemoteDataSource: LevelRemoteDataSource,
) {
    suspend fun get(): Level = withContext(Dispatchers.IO) {
        return@withContext levelRemoteDataSource.get()
    }
}
