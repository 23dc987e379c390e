/*
 * Syncs user trips with the server. refresh fetches all trips remotely. loadUserTripDetails scans
 * one trip's steps, collecting saved itineraries not stored locally and every accommodation or
 * annotation id they reference, then calls the remote sources for what is absent. Neither method
 * returns data.
 */
package fr.nornetor.core.usertrips.repositories

import android.content.Context
import fr.nornetor.core.account.repositories.AccountRepository
import fr.nornetor.core.common.IdList
import fr.nornetor.core.common.repositories.RefreshableDataRepository
import fr.nornetor.core.common.webservices.ClientFailure
import fr.nornetor.core.common.webservices.RefreshDataNornetorCallback
import fr.nornetor.core.itinerary.repositories.datasources.local.LocalSavedItineraryDataSource
import fr.nornetor.core.itinerary.repositories.datasources.remote.RemoteSavedItineraryDataSource
import fr.nornetor.core.usertrips.UserTrip
import fr.nornetor.core.usertrips.repositories.datasources.local.LocalUserTripDataSource
import fr.nornetor.core.usertrips.repositories.datasources.remote.RemoteUserTripDataSource
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository

class SimpleUserTripRepository constructor(
    val context: Context,
    val prefs: SharedPreferencesRepository,
    val accountRepository: AccountRepository,
    val remoteUserTripDataSource: RemoteUserTripDataSource,
    val localUserTripDataSource: LocalUserTripDataSource,
    val localSavedItineraryDataSource: LocalSavedItineraryDataSource,
    val remoteSavedItineraryDataSource: RemoteSavedItineraryDataSource) : UserTripRepository {

    override fun refresh(listener: RefreshableDataRepository.RefreshDataListener) {
        loadFromServer(listener)
    }

    fun loadFromServer(listener: RefreshableDataRepository.RefreshDataListener?) {
        // Success and failure both end in onDataRefreshed, so that call alone does not tell the
        // caller whether the fetch worked.
        remoteUserTripDataSource.getUserTrips(true, object : RefreshDataNornetorCallback<List<UserTrip>>(listener) {
            override fun onSuccess(objects: List<UserTrip>) {
                listener?.onDataRefreshed()
            }

            override fun onFailure(failure: ClientFailure) {
                listener?.onDataRefreshed()
            }
        })
    }

    override fun loadUserTripDetails(userTrip: UserTrip) {
        val savedItineraryIds = IdList()
        val poiAnnotationIds = IdList()
        val userTripSteps = userTrip.steps


        // The contains checks keep each id once, even when several steps share an itinerary or
        // accommodation.
        userTripSteps.forEach { step->
            if(!localSavedItineraryDataSource.exist(step.savedItineraryId.toString()) && !savedItineraryIds.contains(step.savedItineraryId)){
                savedItineraryIds.add(step.savedItineraryId)

            }


            // Only positive ids are kept, since 0 means no accommodation. Accommodation ids share
            // the annotation list, so they are later checked as POI annotations.
            if(step.arrivalAccommodationId > 0  && !poiAnnotationIds.contains(step.arrivalAccommodationId)){
                poiAnnotationIds.add(step.arrivalAccommodationId)
            }

            if(step.departureAccommodationId > 0  && !poiAnnotationIds.contains(step.departureAccommodationId)){
                poiAnnotationIds.add(step.departureAccommodationId)

            }

            if(step.itineraryPoiAnnotations != null){
                for(id in step.itineraryPoiAnnotations!!){
                    if(id > 0 && !poiAnnotationIds.contains(id)){
                        poiAnnotationIds.add(id)

                    }

                }
            }

        }
        // Ids are passed as strings. The call is skipped when every referenced itinerary is
        // already stored locally.
        if (savedItineraryIds.isNotEmpty()){
            remoteSavedItineraryDataSource.loadUserSavedItineraries(savedItineraryIds.toStringList())
        }

        if (poiAnnotationIds.isNotEmpty()){
            // A single missing annotation triggers one reload of all of them
            for(id in poiAnnotationIds){
                if(!localUserTripDataSource.poiAnnotationExist(id)){
                    // getUserPoiAnnotations takes no ids. With ids 3, 7 and 9 where only 7 is
                    // missing locally, one request is made and the loop stops at 7.
                    remoteUserTripDataSource.getUserPoiAnnotations()
                    break
                }
            }

        }
    }

    /**
     * Nothing to set up; every dependency comes in through the constructor.
     */
    override fun init() {

    }

}
