/*
 * Refreshes the user's rides from the server only when an account is connected. Otherwise the
 * listener is notified at once and no request is made. Unlike the ride repositories, it keeps no
 * readiness flag, and init() does nothing. Both success and failure of the remote load end by
 * notifying the listener, so every refresh completes.
 */
package fr.nornetor.core.rides.repositories

import android.content.Context

import fr.nornetor.core.account.repositories.AccountRepository
import fr.nornetor.core.common.repositories.RefreshableDataRepository
import fr.nornetor.core.common.webservices.ClientFailure
import fr.nornetor.core.common.webservices.RefreshDataNornetorCallback
import fr.nornetor.core.rides.UserRide
import fr.nornetor.core.rides.repositories.datasources.local.LocalUserRideDataSource
import fr.nornetor.core.rides.repositories.datasources.remote.RemoteUserRideDataSource
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository

class SimpleUserRideRepository(
    val context: Context,
    val prefs: SharedPreferencesRepository,
    val accountRepository: AccountRepository,
    val remoteUserRideDataSource: RemoteUserRideDataSource,
    val localUserRideDataSource: LocalUserRideDataSource
) : UserRideRepository {

    override fun init() {
    }

    override fun refresh(listener: RefreshableDataRepository.RefreshDataListener) {
        // A disconnected user skips the network entirely but still gets onDataRefreshed, so the
        // caller is not left waiting.
        if (accountRepository.isUserConnected())
            loadFromServer(listener)
        else
            listener.onDataRefreshed()
    }

    fun loadFromServer(listener: RefreshableDataRepository.RefreshDataListener) {
        // The listener is also passed to RefreshDataNornetorCallback, but completion here comes
        // from the overrides below, each calling onDataRefreshed once.
        remoteUserRideDataSource.loadUserRide(object : RefreshDataNornetorCallback<List<UserRide>>(listener) {
            override fun onSuccess(reportTypes: List<UserRide>) {
                listener.onDataRefreshed()
            }

            override fun onFailure(failure: ClientFailure) {
                listener.onDataRefreshed()
            }
        })
    }

}
