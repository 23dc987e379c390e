/*
 * Thin pass-through over GarminConnectRemoteDataSource: each suspend method forwards its call
 * unchanged and returns the data source's result, letting RemoteDataSourceException propagate to
 * the caller.
 */
package fr.telronex.nornetor.data.garminconnect.repositories

import fr.telronex.nornetor.data.common.clients.exceptions.RemoteDataSourceException
import fr.telronex.nornetor.data.garminconnect.repositories.remotedatasources.GarminConnectRemoteDataSource
import fr.telronex.nornetor.data.garminconnect.types.GarminConnectionStatus

class GarminConnectRepository(val remoteDataSource: GarminConnectRemoteDataSource) {
    @Throws(RemoteDataSourceException::class)
    suspend fun connect(): String = remoteDataSource.connect()
    @Throws(RemoteDataSourceException::class)
    suspend  fun isConnected(): GarminConnectionStatus{
        return remoteDataSource.isConnected()
    }
    @Throws(RemoteDataSourceException::class)
    suspend  fun disconnect(){
        remoteDataSource.disconnect()
    }
}
