/*
 * Returns the user's bike stations from cached station ids, refetching the ids remotely and
 * recaching them when the cache is empty or a refresh is forced. Each id is then resolved through
 * the station repository. Removal goes to the remote source first, then the local one.
 */
package fr.telronex.nornetor.data.userBikeStation.repositories

import fr.telronex.nornetor.data.stations.BikeStation
import fr.telronex.nornetor.data.stations.repositories.BikeStationRepository
import fr.telronex.nornetor.data.userBikeStation.repositories.localdatasources.UserBikeStationsLocalDataSource
import fr.telronex.nornetor.data.userBikeStation.repositories.remotedatasources.UserBikeStationsRemoteDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UserBikeStationsRepository(
  val userBikeStationsRemoteDataSource: UserBikeStationsRemoteDataSource,
  val userBikeStationsLocalDataSource: UserBikeStationsLocalDataSource,
  val bikeStationRepository: BikeStationRepository,
) {
  suspend fun getUserBikeStations(forceRefresh: Boolean): List<BikeStation> {
    return withContext(Dispatchers.IO) {
      var userBikeStationIds = userBikeStationsLocalDataSource.getUserBikeStations()
      // An empty cache always leads to a remote fetch, so a user with no stations hits the network
      // on every call.
      if (userBikeStationIds.isEmpty() || forceRefresh) {
        userBikeStationIds = userBikeStationsRemoteDataSource.getUserBikeStations()
        userBikeStationsLocalDataSource.createUserBikeStations(userBikeStationIds)
      }
      if (userBikeStationIds.isEmpty()) {
        emptyList()
      } else {
        // Ids the station repository returns null for are dropped.
        userBikeStationIds.mapNotNull { bikeStationRepository.get(it, false) }
      }
    }
  }

  suspend fun removeUserBikeStation(userBikeStationId: Long) {
    userBikeStationsRemoteDataSource.removeUserBikeStation(userBikeStationId)
    // If the remote call throws, this step is skipped and the cache keeps the id.
    userBikeStationsLocalDataSource.deleteUserBikeStation(userBikeStationId)
  }
}
