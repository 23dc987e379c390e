/*
 * Keeps one profile user in memory: set overwrites any earlier value, and get returns null until
 * set has run.
 */
package fr.telronex.nornetor.data.profile.repositories.localdatasources

import fr.telronex.nornetor.data.profile.ProfileUser

internal class ProfileUserLocalDataSourceInMemory : ProfileUserLocalDataSource {
  private var profileUser: ProfileUser? = null

  override fun set(profileUser: ProfileUser) {
    this.profileUser = profileUser
  }

  override fun get(): ProfileUser? {
    return profileUser
  }
}
