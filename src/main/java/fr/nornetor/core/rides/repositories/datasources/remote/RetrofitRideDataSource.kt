/*
 * Serves rides and ride themes from the server through a Retrofit client built from the given
 * adapter when the object is constructed. The ride list and the theme list load asynchronously and
 * are retried once on a retryable failure. Each result is saved to a local data source before the
 * caller's callback receives it. Nearby search, autocomplete and ride details instead run blocking
 * calls on the calling thread and return an empty list or null when anything fails. Ride details
 * also load the ride's saved itineraries, and the ride is returned only if every one of them is
 * loaded.
 */
package fr.nornetor.core.rides.repositories.datasources.remote

import android.content.Context
import android.text.TextUtils

import fr.nornetor.core.common.webservices.ClientFailure
import fr.nornetor.core.common.webservices.CommonRetrofitCallback
import fr.nornetor.core.common.webservices.NornetorCallback
import fr.nornetor.core.engine.GeoPoint
import fr.nornetor.core.itinerary.repositories.datasources.remote.RemoteSavedItineraryDataSource
import fr.nornetor.core.rides.Ride
import fr.nornetor.core.rides.RideTheme
import fr.nornetor.core.rides.repositories.datasources.local.LocalRideDataSource
import fr.nornetor.core.rides.repositories.datasources.local.LocalRideThemeDataSource
import fr.nornetor.core.utils.Doubles
import fr.nornetor.core.utils.ExceptionsHandler
import fr.nornetor.core.utils.Strings
import fr.nornetor.core.utils.Zones
import fr.nornetor.views.search.RideSearchFilter

import java.io.IOException

import retrofit2.Retrofit

/**
 * Retrofit implementation of the [RemoteRideDataSource] interface.
 */
class RetrofitRideDataSource( 
    
    private val context: Context,
    
    restAdapter: Retrofit,
    
    private val localRideDataSource: LocalRideDataSource,
    
    private val localRideThemeDataSource: LocalRideThemeDataSource,
    
    private val remoteSavedItineraryDataSource: RemoteSavedItineraryDataSource
) : RemoteRideDataSource {

    /**
     * Every request in this class goes through this client, which is created once in the init
     * block.
     */
    private val client: RideContract

    /*
    * Public
    */

    override fun getRides(callback: NornetorCallback<List<Ride>>?) {
        // Starting with canRetry set to true allows at most two attempts: the first request and
        // one retry.
        getRides(callback, true)
    }

    private fun getRides(callback: NornetorCallback<List<Ride>>?, canRetry: Boolean) {
        // The bounds come from the current zone on each attempt, so a retry asks for the zone as
        // it is at that moment. The destructuring depends on the order of the components: west,
        // east, north, then south.
        val (west, east, north, south) = Zones.getBounds(context)

        client.getRidesInBounds(
            Doubles.toStringWithoutExponent(west),
            Doubles.toStringWithoutExponent(east),
            Doubles.toStringWithoutExponent(north),
            Doubles.toStringWithoutExponent(south))
                .enqueue(CommonRetrofitCallback(object : NornetorCallback<ArrayList<Ride>> {
                    // The caller's callback is passed inside the completion lambda given to save,
                    // so when the caller hears of success depends on when save calls that lambda.
                    override fun onSuccess(allRides: ArrayList<Ride>) {
                        // Update local rides
                        localRideDataSource.save(allRides) { callback?.onSuccess(allRides) }
                    }

                    // A retryable failure repeats the whole bounded request once with the same
                    // callback. The callback sees only the final success or the final
                    // failure.
                    override fun onFailure(failure: ClientFailure) {
                        // Check if the error is retryable
                        if (failure.isRetryable && canRetry) {
                            // Retry
                            getRides(callback, false)
                        } else {
                            // Throw the error to the callback
                            callback?.onFailure(failure)
                        }
                    }
                }))
    }

    /**
     * Get the rides around the given point from the server.
     */
    override fun getNearbyRides(point: GeoPoint?): List<Ride> {
        // A null point returns an empty list at once, without any request.
        if (point == null) {
            return ArrayList()
        }
        // Longitude comes before latitude: a point at latitude 48.85 and longitude 2.35 gives
        // "2.35,48.85".
        val location = "${point.longitude},${point.latitude}"
        try {
            // execute() blocks the calling thread until the response arrives, so this method must
            // be called off the main thread.
            val response = client.getNearbyRides(
                    "{id,title,duration,distance,photos{thumbnail},updated}",
                    location,
                    50 * 1000,
                    "distance_from_ride").execute()
            // An error status, a null body and null results all give an empty list, so the caller
            // cannot tell "no rides" from a failed request.
            return if (response.isSuccessful) {
                val rides = response.body()?.results
                rides ?: ArrayList()
            } else {
                ArrayList()
            }
        } catch (e: IOException) {
            // Only IOException is caught here; any other exception thrown by the call reaches the
            // caller.
            ExceptionsHandler.handle(e)
            return ArrayList()
        }
    }

    override fun autocompleteRides(filter: RideSearchFilter): List<Ride> {
        // Without a location the search does not run, even if a title is set.
        if (filter.closeToLocation == null) {
            return ArrayList()
        }

        // Each theme is reduced to its first component, and these are joined with commas: themes
        // whose first components are 3 and 7 give "3,7". When no themes are selected, join gets an
        // empty list.
        val themes = filter.rideThemes.map { (themeId) -> themeId }
        val themesString = TextUtils.join(",", themes)
        
        val locationString = "${filter.closeToLocation.longitude},${filter.closeToLocation.latitude}"
        
        try {
            val response = client.autocompleteRides(
                    "{id,title,duration,distance,geo_point_a_title,geo_point_b_title,photos{thumbnail},updated}",
                    filter.title,
                    themesString,
                    locationString,
                    50 * 1000,
                    filter.rideMaxLength,
                    filter.rideMinLength,
                    "title,distance_from_ride").execute()
            
            return if (response.isSuccessful) {
                response.body()?.results ?: ArrayList()
            } else {
                ArrayList()
            }
        } catch (e: IOException) {
            // The call is rebuilt with the same arguments only so that its request URL can be
            // reported with the error. request() reads the request without sending it again.
            ExceptionsHandler.handle(e, 
                    client.autocompleteRides(
                            "{id,title,duration,distance,geo_point_a_title," + "" +
                                    "geo_point_b_title,photos{thumbnail},updated}",
                            filter.title,
                            themesString,
                            locationString,
                            50 * 1000,
                            filter.rideMaxLength,
                            filter.rideMinLength,
                            "title,distance_from_ride").request().url.toString())
            return ArrayList()
        }
    }

    /**
     * Get the ride themes from the server.
     */
    override fun getRideThemes(callback: NornetorCallback<List<RideTheme>>?) {
        // Themes use the same pattern as rides: one retry on a retryable failure, after which only
        // the final outcome reaches the callback.
        getRideThemes(callback, true)
    }

    private fun getRideThemes(callback: NornetorCallback<List<RideTheme>>?, canRetry: Boolean) {
        client.themes().enqueue(CommonRetrofitCallback(object : NornetorCallback<ArrayList<RideTheme>> {
            // This save takes no completion lambda, so the callback runs as soon as save returns.
            override fun onSuccess(rideThemes: ArrayList<RideTheme>) {
                // Save on disk
                localRideThemeDataSource.save(rideThemes)

                // Send result to the callback
                callback?.onSuccess(rideThemes)
            }

            override fun onFailure(failure: ClientFailure) {
                // Check if the error is retryable
                if (failure.isRetryable && canRetry) {
                    // Retry
                    getRideThemes(callback, false)
                } else {
                    // Throw the error to the callback
                    callback?.onFailure(failure)
                }
            }
        }))
    }

    /**
     * Loads the details of the given ride and its saved itineraries.
     */
    override fun loadDetails(rideId: Long) = try {
        // The whole body is one try expression. Any Exception, not only IOException, is reported
        // and turned into a null result.
        val response = client.loadDetails(rideId).execute()
        // result stays null unless the response succeeds, its body is present and all of the
        // ride's itineraries load.
        var result: Ride? = null
        
        if (response.isSuccessful) {
            // The ride is saved locally before its itineraries are checked, so the local copy is
            // updated even when the method then returns null.
            response.body()?.let { ride ->
                // Update ride
                localRideDataSource.save(ride)

                // Ensure saved itineraries are loaded for this ride
                val listItineraryIds = ArrayList<String>()
                // The contains check keeps out duplicates. If both directions use the id "42", the
                // list ends up as ["42"], with size 1.
                if (!Strings.isNullOrEmpty(ride.routeAToB) && !listItineraryIds.contains(ride.routeAToB)) {
                    ride.routeAToB?.let { listItineraryIds.add(it) }
                }
                if (!Strings.isNullOrEmpty(ride.routeBToA) && !listItineraryIds.contains(ride.routeBToA)) {
                    ride.routeBToA?.let { listItineraryIds.add(it) }
                }
                
                // Fetch and check if we got all the saved itineraries
                if (remoteSavedItineraryDataSource.loadRideSavedItineraries(listItineraryIds).size == listItineraryIds.size) {
                    result = ride
                }
            }
        }
        result
    } catch (e: Exception) {
        ExceptionsHandler.handle(e)
        null
    }

    /*
    * Initialization
    */

    init {
        // The init block runs during construction, so client is set before any method can use it.
        this.client = restAdapter.create(RideContract::class.java)
    }
}
