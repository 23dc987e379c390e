/*
 * Keeps user places in a mutable map keyed by place id, so each write replaces any place with the
 * same id. createUserPlaces swaps the whole content, while the other writes touch single entries.
 */
package fr.telronex.nornetor.data.userPlace.repositories.localdatasources

import fr.telronex.nornetor.data.userPlace.UserPlace

/**
 * Memory bdd
 */
class UserPlacesLocalDataSourceInMemory : UserPlacesLocalDataSource {
    private var userPlacesMap = mutableMapOf<Long, UserPlace>()

    override fun getUserPlaces(): List<UserPlace> {
        return userPlacesMap.let {
            // Values are copied into a new list, so later writes don't change a list already
            // returned.
            if (it.isNotEmpty()) it.values.toList() else emptyList()
        }
    }

    override fun createUserPlaces(userPlaces: List<UserPlace>) {
        // Clearing first makes this a full replace; duplicate ids keep the last one.
        userPlacesMap.clear()
        userPlaces.forEach { userPlacesMap[it.id] = it }
    }

    override fun addUserPlace(userPlace: UserPlace) {
        userPlacesMap[userPlace.id] = userPlace
    }

    override fun deleteUserPlace(placeId: Long) {
        userPlacesMap.remove(placeId)
    }

    override fun updateUserPlace(userPlace: UserPlace) {
        userPlacesMap[userPlace.id] = userPlace
    }
}
