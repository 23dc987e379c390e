/*
 * Refreshes the signed-in user's bike stations from the remote source and always reports
 * completion to the listener. Only a connected account triggers the request. The init block copies
 * the constructor parameters into private fields.
 */
package fr.nornetor.core.bikestations.repositories

import android.content.Context
import fr.nornetor.core.account.repositories.AccountRepository
import fr.nornetor.core.bikestations.UserBikeStation
import fr.nornetor.core.bikestations.repositories.datasources.local.LocalUserBikeStationDataSource
import fr.nornetor.core.bikestations.repositories.datasources.remote.RemoteUserBikeStationDataSource
import fr.nornetor.core.common.repositories.RefreshableDataRepository.RefreshDataListener
import fr.nornetor.core.common.webservices.ClientFailure
import fr.nornetor.core.common.webservices.RefreshDataNornetorCallback
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository

class SimpleUserBikeStationRepository(context: Context, accountRepository: AccountRepository, remoteUserBikeStationDataSource: RemoteUserBikeStationDataSource, localUserBikeStationDataSource: LocalUserBikeStationDataSource, prefs: SharedPreferencesRepository) : UserBikeStationRepository {
    private val context: Context
    private val accountRepository: AccountRepository
    private val remoteUserBikeStationDataSource: RemoteUserBikeStationDataSource
    private val localUserBikeStationDataSource: LocalUserBikeStationDataSource
    private val prefs: SharedPreferencesRepository
    override fun init() {
        // nothing
    }

    /**
     * With no connected user, no request is made, but onDataRefreshed is still called so callers
     * waiting on the refresh are released.
     */
    override fun refresh(listener: RefreshDataListener) {
        if (accountRepository.isUserConnected) {
            loadFromServer(listener)
        } else {
            listener.onDataRefreshed()
        }
    }

    /**
     * These overrides only notify the listener; this code does not write the received list to
     * localUserBikeStationDataSource.
     */
    fun loadFromServer(listener: RefreshDataListener) {
        remoteUserBikeStationDataSource.loadUserBikeStations(object : RefreshDataNornetorCallback<List<UserBikeStation>>(listener) {
            override fun onFailure(failure: ClientFailure) {
                listener.onDataRefreshed()
            }

            override fun onSuccess(reportTypes: List<UserBikeStation>) {
                listener.onDataRefreshed()
            }
        })
    }

    /**
     * Runs after the property declarations. The fields have no initializers, so this block is
     * where each one is assigned.
     */
    init {
        this.context = context
        this.accountRepository = accountRepository
        this.remoteUserBikeStationDataSource = remoteUserBikeStationDataSource
        this.localUserBikeStationDataSource = localUserBikeStationDataSource
        this.prefs = prefs
    }
}
