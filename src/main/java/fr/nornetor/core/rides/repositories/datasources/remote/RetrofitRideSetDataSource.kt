/*
 * Loads the ride sets inside the current zone's bounds from the server through a Retrofit client
 * built at construction. It stores them in the local ride set source before handing them to the
 * caller. A retryable failure repeats the request once, and a second failure goes to the callback.
 */
package fr.nornetor.core.rides.repositories.datasources.remote

import android.content.Context

import fr.nornetor.core.common.webservices.ClientFailure
import fr.nornetor.core.common.webservices.CommonRetrofitCallback
import fr.nornetor.core.common.webservices.NornetorCallback
import fr.nornetor.core.rides.RideSet
import fr.nornetor.core.rides.repositories.datasources.local.LocalRideSetDataSource
import fr.nornetor.core.utils.Doubles
import fr.nornetor.core.utils.Zones

import retrofit2.Retrofit

class RetrofitRideSetDataSource(
        
        private val context: Context,
        
        restAdapter: Retrofit,
        
        private val localRideSetDataSource : LocalRideSetDataSource) : RemoteRideSetDataSource {

    /**
     * This client is created once in the init block from the adapter passed to the constructor.
     */
    private val client: RideSetContract

    override fun getRideSets(callback : NornetorCallback<List<RideSet>>?) {
        // Starting with canRetry set to true limits the request to two attempts.
        getRideSets(callback, true)
    }

    private fun getRideSets(callback : NornetorCallback<List<RideSet>>?, canRetry: Boolean) {
        // The bounds are read again on each attempt, in the order west, east, north, south.
        val (west, east, north, south) = Zones.getBounds(context)

        //Get set of rides in the area

        client.getRideSetsInBounds(
                Doubles.toStringWithoutExponent(west),
                Doubles.toStringWithoutExponent(east),
                Doubles.toStringWithoutExponent(north),
                Doubles.toStringWithoutExponent(south))
                .enqueue(CommonRetrofitCallback(object : NornetorCallback<ArrayList<RideSet>> {
                    // Success reaches the caller only from the completion lambda given to save.
                    override fun onSuccess(allRideSets: ArrayList<RideSet>) {
                        // Update local ride sets
                        localRideSetDataSource.save(allRideSets) { callback?.onSuccess(allRideSets) }
                    }

                    // A retryable failure repeats the full request once with the same callback.
                    // Only the final result is reported.
                    override fun onFailure(failure: ClientFailure) {
                        // Check if the error is retryable
                        if (failure.isRetryable && canRetry) {
                            // Retry
                            getRideSets(callback, false)
                        } else {
                            // Throw the error to the callback
                            callback?.onFailure(failure)
                        }
                    }
                }))
    }

    /*
  * Initialization
  */

    init {
        // The init block runs at construction, so every method sees an initialised client.
        this.client = restAdapter.create(RideSetContract::class.java)
    }
}
