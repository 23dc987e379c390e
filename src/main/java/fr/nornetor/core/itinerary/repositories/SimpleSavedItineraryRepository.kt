/*
 * Tracks whether saved-itinerary base data is ready through a boolean in shared preferences, and
 * refreshes it from the server when a user is connected. init() marks the data ready at once.
 * refresh() goes through loadFromServer(), which clears the flag first. It sets the flag again and
 * notifies the listener once the remote load ends, whatever the outcome.
 */
package fr.nornetor.core.itinerary.repositories

import android.content.Context
import fr.nornetor.core.account.repositories.AccountRepository
import fr.nornetor.core.common.repositories.RefreshableDataRepository
import fr.nornetor.core.common.webservices.ClientFailure
import fr.nornetor.core.common.webservices.NornetorCallback
import fr.nornetor.core.itinerary.SavedItinerary
import fr.nornetor.core.itinerary.repositories.datasources.local.LocalSavedItineraryDataSource
import fr.nornetor.core.itinerary.repositories.datasources.remote.RemoteSavedItineraryDataSource
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository

class SimpleSavedItineraryRepository(

        private val context: Context,
        private val prefs: SharedPreferencesRepository,
        private val accountRepository: AccountRepository,
        private val remoteSavedItineraryDataSource: RemoteSavedItineraryDataSource,
        private val localSavedItineraryDataSource: LocalSavedItineraryDataSource

) : SavedItineraryRepository {

    //SavedItineraryRepository
    override fun init() {
        setAsReady()
    }

    //SavedItineraryRepository
    override fun refresh(listener: RefreshableDataRepository.RefreshDataListener) {
        loadFromServer(listener)
    }

    fun loadFromServer(listener: RefreshableDataRepository.RefreshDataListener) {
        // The flag is cleared first so that anything reading it sees not-ready while the remote
        // call is in flight.
        setAsNotReady()

        if (accountRepository.isUserConnected) {
            remoteSavedItineraryDataSource.loadUserRelated(object : NornetorCallback<List<SavedItinerary>> {

                override fun onSuccess(savedItineraries: List<SavedItinerary>) {
                    setAsReady()
                    listener.onDataRefreshed()
                }

                // A failed load still sets the flag and notifies the listener, so a caller waiting
                // on onDataRefreshed is never left without a callback.
                override fun onFailure(failure: ClientFailure) {
                    setAsReady()
                    listener.onDataRefreshed()
                }
            })
        } else {
            // With no connected user there is nothing to fetch, so the flag is set and the
            // listener is called synchronously.
            setAsReady()
            listener.onDataRefreshed()
        }
    }

    /**
     * Both setters write the same preferences key, so any code reading the flag must use exactly
     * that key.
     */
    fun setAsReady() {
        prefs.editBoolean("prefs_saved_itinerary_base_data_loaded", true)
    }

    fun setAsNotReady() {
        prefs.editBoolean("prefs_saved_itinerary_base_data_loaded", false)
    }

    companion object
}
