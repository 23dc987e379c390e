package fr.telronex.nornetor.data.profile.repositories

import fr.telronex.nornetor.data.common.CommonFile
import fr.telronex.nornetor.data.profile.ProfileUser
import fr.telronex.nornetor.data.profile.PublicProfile
import fr.telronex.nornetor.data.profile.repositories.localdatasources.ProfileUserLocalDataSource
import fr.telronex.nornetor.data.profile.repositories.remotedatasources.ProfileUserRemoteDataSource

class ProfileUserRepository(
    private val profileUserRemoteDataSource: ProfileUserRemoteDataSource,
    private val profileUserLocalDataSource: ProfileUserLocalDataSource,
) {
    /**
     * The remote result replaces the local copy, so later get(false) calls skip the network.
     */
    suspend fun load(): ProfileUser {
        // Load from remote data source
        val profileUser = profileUserRemoteDataSource.get()
        // Set local data source
        profileUserLocalDataSource.set(profileUser)
        return profileUser
    }

    suspend fun get(fetchRemote: Boolean): ProfileUser {
        if(fetchRemote) {
            // Force load from remote data source
            return load()
        } else {
            // Try to load from local data source, otherwise, load from remote data source
            val profileUserLocal = profileUserLocalDataSource.get()
            // With no local copy yet, this falls back to a remote load, which then caches it.
            return profileUserLocal ?: load()
        }
    }

    /**
     * Another user's public profile, always read from the server and not kept locally.
     */
    suspend fun getPublicProfile(id: Long): PublicProfile = profileUserRemoteDataSource.getPublicProfile(id)

    /**
     * If the remote update throws, the local copy is left unchanged.
     */
    suspend fun updateUsername(username: String?): ProfileUser {
        // Update on remote data source
        val profileUser = profileUserRemoteDataSource.updateUsername(username)
        // Set local data source
        profileUserLocalDataSource.set(profileUser)
        return profileUser
    }

    /**
     * A null username or picture leaves that field as it is on the server.
     */
    suspend fun updateUser(username: String?, profilePicture: CommonFile?): ProfileUser {
        val profileUser = profileUserRemoteDataSource.updateUser(username, profilePicture?.content)
        profileUserLocalDataSource.set(profileUser)
        return profileUser
    }
}
