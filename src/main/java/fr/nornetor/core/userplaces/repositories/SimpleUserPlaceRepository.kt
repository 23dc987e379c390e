/*
 * Serves refresh requests by asking the remote source for the user's places and then notifying the
 * given listener. refresh simply delegates to loadFromServer. The callback here does not pass the
 * fetched list on to the local data source, which is injected alongside the other dependencies.
 */
package fr.nornetor.core.userplaces.repositories

import android.content.Context
import fr.nornetor.core.account.repositories.AccountRepository
import fr.nornetor.core.common.repositories.RefreshableDataRepository
import fr.nornetor.core.common.webservices.ClientFailure
import fr.nornetor.core.common.webservices.RefreshDataNornetorCallback
import fr.nornetor.core.userplaces.UserPlace
import fr.nornetor.core.userplaces.repositories.datasources.local.LocalUserPlaceDataSource
import fr.nornetor.core.userplaces.repositories.datasources.remote.RemoteUserPlaceDataSource
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository

class SimpleUserPlaceRepository(
    private val context: Context,
    private val prefs: SharedPreferencesRepository,
    private val accountRepository: AccountRepository,
    private val remoteUserPlaceDataSource: RemoteUserPlaceDataSource,
    private val localUserPlaceDataSource: LocalUserPlaceDataSource
) : UserPlaceRepository {

    override fun refresh(listener: RefreshableDataRepository.RefreshDataListener) {
        loadFromServer(listener)
    }

    fun loadFromServer(listener: RefreshableDataRepository.RefreshDataListener) {
        remoteUserPlaceDataSource.getUserPlaces(object :
            RefreshDataNornetorCallback<List<UserPlace>>(listener) {

            // reportTypes is the fetched place list. On success the listener is only told that the
            // refresh has finished.
            override fun onSuccess(reportTypes: List<UserPlace>) {
                listener.onDataRefreshed()
            }

            // A failure also ends with onDataRefreshed, so a caller waiting on the listener is
            // released either way. It gets no sign of which outcome occurred.
            override fun onFailure(failure: ClientFailure) {
                listener.onDataRefreshed()
            }
        })
    }

    override fun init() {

    }
}
