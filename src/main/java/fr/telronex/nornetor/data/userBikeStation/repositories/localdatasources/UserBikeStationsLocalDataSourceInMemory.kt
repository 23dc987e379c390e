/*
 * Keeps station ids in memory as a map keyed by the id itself, so duplicates collapse and deletes
 * work by id. Each create call replaces the whole set.
 */
package fr.telronex.nornetor.data.userBikeStation.repositories.localdatasources

class UserBikeStationsLocalDataSourceInMemory : UserBikeStationsLocalDataSource {

  private var userPlacesMap = mutableMapOf<Long, Long>()

  override fun getUserBikeStations(): List<Long> =
    if(userPlacesMap.isNotEmpty()) {
      userPlacesMap.values.toList()
    } else {
      emptyList()
    }

  override fun createUserBikeStations(userBikeStationIds: List<Long>) {
    userPlacesMap.clear()
    userBikeStationIds.forEach { userPlacesMap[it] = it }
  }

  override fun deleteUserBikeStation(userBikeStationId: Long) {
    userPlacesMap.remove(userBikeStationId)
  }
}
