/*
 * Fetches a user's trips and POI annotations from the web service, writes them into the local trip
 * store, and pulls in the saved itineraries that trip steps point to. The list fetch is
 * asynchronous: the Retrofit callback saves the trips locally, and only when that save's listener
 * fires does it load missing itineraries and then report to the caller. The single-trip and
 * annotation fetches use execute, so they block the calling thread. Every request first checks
 * that a user is connected and sends that user's id.
 */
package fr.nornetor.core.usertrips.repositories.datasources.remote

import android.content.Context

import fr.nornetor.core.account.repositories.AccountRepository
import fr.nornetor.core.common.IdList
import fr.nornetor.core.common.localdatasource.RepositoryTransactionListener
import fr.nornetor.core.common.webservices.ClientFailure
import fr.nornetor.core.common.webservices.CommonRetrofitCallback
import fr.nornetor.core.common.webservices.NornetorCallback
import fr.nornetor.core.itinerary.SavedItinerary
import fr.nornetor.core.itinerary.repositories.datasources.local.LocalSavedItineraryDataSource
import fr.nornetor.core.itinerary.repositories.datasources.remote.RemoteSavedItineraryDataSource
import fr.nornetor.core.usertrips.UserTrip
import fr.nornetor.core.usertrips.repositories.datasources.local.LocalUserTripDataSource
import fr.nornetor.core.utils.ExceptionsHandler

import java.io.IOException

import retrofit2.Retrofit

class RetrofitUserTripDataSource(
    private val context: Context,
    restAdapter: Retrofit,
    private val accountRepository: AccountRepository,
    private val localUserTripDataSource: LocalUserTripDataSource,
    private val localSavedItineraryDataSource: LocalSavedItineraryDataSource,
    private val remoteSavedItineraryDataSource: RemoteSavedItineraryDataSource
) : RemoteUserTripDataSource {

    /**
     * Retrofit builds the HTTP client from the UserTripContract interface.
     */
    private val client = restAdapter.create(UserTripContract::class.java)

    override fun getUserTrips(retrieveMissingItineraries: Boolean, callback: NornetorCallback<List<UserTrip>>?) {
        // The public entry point allows exactly one retry.
        getUserTrips(retrieveMissingItineraries, callback, true)
    }

    private fun getUserTrips(retrieveMissingItineraries: Boolean, callback: NornetorCallback<List<UserTrip>>?, canRetry: Boolean) {
        // With no connected user, the caller gets an empty list and no request is sent.
        if (!accountRepository.isUserConnected()) {
            callback?.onSuccess(arrayListOf())
            return
        }
        // If getUser returns null, no request is made and the callback is never called.
        accountRepository.getUser()?.let { user ->
            client.getUserTrips(user.id).enqueue(CommonRetrofitCallback(object : NornetorCallback<ArrayList<UserTrip>> {
                override fun onSuccess(success: ArrayList<UserTrip>) {
                    // A trip the adapter could not read comes as null and is left out.
                    success.removeIf(java.util.Objects::isNull)
                    // The fetched list replaces everything stored locally, annotations included,
                    // before the caller hears back.
                    localUserTripDataSource.saveTrips(success, RepositoryTransactionListener {
                        if (retrieveMissingItineraries) {
                            // Fetch the itineraries referenced by steps that are not stored locally yet
                            val itinerariesIdsToGet = IdList()
                            success.iterator().forEach {
                                it.steps.forEach { usertripstep ->
                                    val (_, stepId) = usertripstep
                                    if (!localSavedItineraryDataSource.exist(stepId.toString()) && !itinerariesIdsToGet.contains(stepId)) {
                                        itinerariesIdsToGet.add(stepId)
                                    }
                                }
                            }
                            remoteSavedItineraryDataSource.loadSomeSavedItineraries(
                                itinerariesIdsToGet.toStringList(),
                                object : NornetorCallback<List<SavedItinerary>> {
                                    // The loaded itineraries are not passed on; the caller
                                    // receives the trips once loading has finished.
                                    override fun onSuccess(resultItineraries: List<SavedItinerary>) {
                                        callback?.onSuccess(success)
                                    }

                                    override fun onFailure(failure: ClientFailure) {
                                        callback?.onFailure(failure)
                                    }
                                }
                            )
                        } else {
                            callback?.onSuccess(success)
                        }
                    })
                }

                override fun onFailure(failure: ClientFailure) {
                    // Retries the whole request once, re-checking the connection, when the failure
                    // is retryable. A second failure reaches the callback.
                    if (failure.isRetryable && canRetry) {
                        getUserTrips(retrieveMissingItineraries, callback, false)
                    } else {
                        callback?.onFailure(failure)
                    }
                }
            }))
        }
    }

    /**
     * Returns the fetched trip, or null when no user is connected, the request fails or the
     * response is not successful.
     */
    override fun getUserTrip(tripId: Long): UserTrip? {
        if (!accountRepository.isUserConnected()) {
            return null
        }

        try {
            // A null user leaves call null, so the code falls through to return null.
            val call = accountRepository.getUser()?.let { client.getUserTrip(it.id, tripId).execute() }
            if (call?.isSuccessful == true) {
                val result = call.body()
                localUserTripDataSource.saveUserTrip(result)

                // All step ids are requested here, whether or not their itineraries are already
                // stored locally.
                val itinerariesIdsToGet = IdList()
                result?.steps?.forEach { usertripstep ->
                    val (_, stepId) = usertripstep
                    if (!itinerariesIdsToGet.contains(stepId)) {
                        itinerariesIdsToGet.add(stepId)
                    }
                }
                remoteSavedItineraryDataSource.loadUserSavedItineraries(itinerariesIdsToGet.toStringList())
                // Annotations for the whole user are refreshed after each single-trip fetch.
                getUserPoiAnnotations()
                return result
            }
        } catch (e: IOException) {
            // Only IOException is caught here; it goes to ExceptionsHandler and the method returns
            // null.
            ExceptionsHandler.handle(e)
        }
        return null
    }

    override fun getUserPoiAnnotations() {
        // Without a connected user, nothing is fetched or changed.
        if (!accountRepository.isUserConnected()) {
            return
        }

        try {
            // A blocking call; on success each annotation in the results is saved in turn.
            val call = accountRepository.getUser()?.let { client.getUserPoiAnnotations(it.id).execute() }
            if (call?.isSuccessful == true) {
                val result = call.body()
                result?.results?.forEach {
                    localUserTripDataSource.savePoiAnnotation(it)
                }
            }
        } catch (e: IOException) {
            ExceptionsHandler.handle(e)
        }
    }
}
