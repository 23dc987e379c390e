/*
 * Declares suspending calls to start a Garmin Connect link, remove it and read its
 * GarminConnectionStatus, each able to throw RemoteDataSourceException. None takes a user id,
 * though the contract's isConnected and disconnect URLs need one.
 */
package fr.telronex.nornetor.data.garminconnect.repositories.remotedatasources;

import fr.telronex.nornetor.data.common.clients.exceptions.RemoteDataSourceException;
import fr.telronex.nornetor.data.garminconnect.types.GarminConnectionStatus;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface GarminConnectRemoteDataSource {
    Object connect(Continuation<? super String> continuation) throws RemoteDataSourceException;

    Object disconnect(Continuation<? super Unit> continuation) throws RemoteDataSourceException;

    Object isConnected(Continuation<? super GarminConnectionStatus> continuation) throws RemoteDataSourceException;
}
