/*
 * Gives the shared contract only the home and work coordinates from the local place store. It
 * returns null when that place is absent, and otherwise the place's cached GeoPoint.
 */
package fr.nornetor.core.userplaces.repositories

import fr.nornetor.core.engine.GeoPoint
import fr.nornetor.core.userplaces.repositories.datasources.local.LocalUserPlaceDataSource
import fr.telronex.nornetor.data.userPlace.repositories.NativeUserPlaceRepository

class AndroidNativeUserPlaceRepository(val localUserPlaceDataSource: LocalUserPlaceDataSource) :
    NativeUserPlaceRepository {

    override fun getHomeGeoPoint(): GeoPoint? {
        val home = localUserPlaceDataSource.home
        return home?.getPoint()
    }

    override fun getWorkGeoPoint(): GeoPoint? {
        val work = localUserPlaceDataSource.work
        return work?.getPoint()
    }
}
