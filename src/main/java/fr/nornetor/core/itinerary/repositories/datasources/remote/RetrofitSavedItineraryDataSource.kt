/*
 * Sends saved-itinerary operations to a web service through a Retrofit-generated client, and
 * copies the server's answers into a local data source so they remain available later. Before
 * saving, any untitled waypoint is reverse geocoded. An atomic counter tracks the outstanding
 * lookups, and the itinerary is posted once the last lookup answers. The asynchronous methods
 * report through a NornetorCallback: where a response body is read, a read error becomes an
 * UNKNOWN failure, and client failures are passed on unchanged. The two list loaders that return
 * values run their request synchronously and fall back to an empty list.
 */
package fr.nornetor.core.itinerary.repositories.datasources.remote

import fr.nornetor.core.account.repositories.AccountRepository
import fr.nornetor.core.common.webservices.ClientFailure
import fr.nornetor.core.common.webservices.CommonRetrofitCallback
import fr.nornetor.core.common.webservices.NornetorCallback
import fr.nornetor.core.engine.Waypoint
import fr.nornetor.core.geolocation.ReverseGeocodingResult
import fr.nornetor.core.geolocation.repositories.datasources.remote.RemoteReverseGeocodingDataSource
import fr.nornetor.core.itinerary.RouteReorderRequest
import fr.nornetor.core.itinerary.SavedItinerary
import fr.nornetor.core.itinerary.SavedItineraryRequest
import fr.nornetor.core.itinerary.repositories.datasources.local.LocalSavedItineraryDataSource
import fr.nornetor.core.itinerary.repositories.datasources.remote.payloads.SavedItineraryPayload
import fr.nornetor.core.utils.ExceptionsHandler
import fr.nornetor.core.utils.SavedItineraries
import fr.nornetor.core.utils.Strings
import okhttp3.ResponseBody
import retrofit2.Retrofit
import java.io.IOException
import java.util.concurrent.Semaphore
import java.util.concurrent.atomic.AtomicInteger

/**
 * The account repository gates the user-scoped calls, and the local data source is written only
 * after successful responses.
 */
class RetrofitSavedItineraryDataSource(
    private val restAdapter: Retrofit,
    private val accountRepository: AccountRepository,
    private val localSavedItineraryDataSource: LocalSavedItineraryDataSource,
    private val remoteReverseGeocodingDataSource: RemoteReverseGeocodingDataSource
) : RemoteSavedItineraryDataSource {

    /**
     * Retrofit builds the implementation of SavedItineraryContract once, at construction, and
     * every request below goes through this single client.
     */
    private val client: SavedItineraryContract = restAdapter.create(
        SavedItineraryContract::class.java)

    override fun save(computedRouteId: String, description: String, waypoints: List<Waypoint>,
                      callback: NornetorCallback<SavedItinerary>? ) {
        // Waypoints without a title are reverse geocoded before the itinerary is saved
        val lock = Semaphore(waypoints.size, true)
        // Counts the lookups still outstanding. For example, with three waypoints of which two
        // lack a title, it starts at 2, and only the callback that brings it to 0 triggers the
        // save.
        val pending = AtomicInteger(waypoints.count { Strings.isNullOrEmpty(it.title) })
        // Stays false when every waypoint already has a title, and also for an empty list. In
        // those cases the save is made directly at the end of this method instead of from a
        // callback.
        var addressFound = false
        for (waypoint in waypoints) {
            if (Strings.isNullOrEmpty(waypoint.title)) {
                try {
                    lock.acquire()
                    addressFound = true
                    remoteReverseGeocodingDataSource.reverseGeocode(waypoint.latitude,
                        waypoint.longitude, object : NornetorCallback<ReverseGeocodingResult> {

                        override fun onSuccess(reverseGeocodingResult: ReverseGeocodingResult?) {
                            if (reverseGeocodingResult != null) {
                                // A null result leaves the title as it was. Waypoints are changed
                                // in place, so the same list later handed to the save carries the
                                // new titles.
                                waypoint.title =reverseGeocodingResult.title
                            }
                            lock.release()
                            // decrementAndGet lets exactly one callback see zero, even when
                            // lookups finish on different threads.
                            if (pending.decrementAndGet() == 0) {
                                joinGeocodings(lock, computedRouteId, description, waypoints, callback)
                            }
                        }

                        // A failed lookup still returns the permit and counts towards the save,
                        // leaving that waypoint untitled.
                        override fun onFailure(clientFailure: ClientFailure) {
                            lock.release()
                            if (pending.decrementAndGet() == 0) {
                                joinGeocodings(lock, computedRouteId, description, waypoints, callback)
                            }
                        }
                    })
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                    // On interruption the save is attempted at once with whatever titles are
                    // already set, without waiting for lookups already started.
                    joinGeocodings(lock, computedRouteId, description, waypoints, callback)
                }
            }
        }
        if (!addressFound) {
            saveWithRealAddresses(computedRouteId, description, waypoints, callback)
        }
    }

    override fun updateDescription(id:String, computeItineraryId: String,
                                   description: String, callback: NornetorCallback<SavedItinerary>? ) {
        // The request carries only the new description and the computed route id; the itinerary
        // itself is addressed by id in the call.
        val payload = SavedItineraryRequest()
        payload.description = description
        payload.computedRouteId = computeItineraryId
        client.updateSavedItineraryDescription(id, payload)
                .enqueue(CommonRetrofitCallback(object : NornetorCallback<ResponseBody> {
                    override fun onSuccess(responseBody: ResponseBody?) {
                        try {
                            val savedItinerary = responseBody?.string()?.let { SavedItineraryPayload.fromJson(it) }
                            if (savedItinerary != null) {
                                // The old cached entry is removed by id before the server's
                                // version is added, so the cache keeps a single copy. A missing
                                // body or a null parse is reported as UNKNOWN.
                                localSavedItineraryDataSource.remove(id)
                                localSavedItineraryDataSource.add(savedItinerary)
                                callback?.onSuccess(savedItinerary)
                            } else {
                                callback?.onFailure(ClientFailure.failureType(ClientFailure.Type.UNKNOWN))
                            }
                        } catch (e: IOException) {
                            ExceptionsHandler.handle(e)
                            callback?.onFailure(ClientFailure.failureType(ClientFailure.Type.UNKNOWN))
                        }
                    }

                    override fun onFailure(clientFailure: ClientFailure) {
                        callback?.onFailure(clientFailure)
                    }
                }))
    }

    // Saves the itinerary once no thread is waiting on a geocoding lock
    fun joinGeocodings(lock:Semaphore, computedRouteId: String,
                               description: String, waypoints: List<Waypoint>,
                               callback:NornetorCallback<SavedItinerary>? ) {
        // hasQueuedThreads is true only while some thread is blocked in acquire. Since acquires
        // never wait here, this check lets the save through.
        if (!lock.hasQueuedThreads()) {
            saveWithRealAddresses(computedRouteId, description, waypoints, callback)
        }
    }

    /**
     * Posts the route id, the description and a mutable copy of the waypoint list. On success the
     * parsed itinerary is cached when it is not null and then given to the callback, which can
     * therefore receive null.
     */
    fun saveWithRealAddresses(computedRouteId: String, description: String,
                                      waypoints: List<Waypoint>,
                                      callback:NornetorCallback<SavedItinerary>? ) {
        val payload = SavedItineraryRequest()
        payload.computedRouteId = computedRouteId
        payload.description = description
        payload.waypoints = waypoints.toMutableList()
        client.saveItinerary(payload).enqueue(CommonRetrofitCallback(object : NornetorCallback<ResponseBody> {
            override fun onSuccess(responseBody: ResponseBody?) {
                try {
                    val newItinerary = responseBody?.string()?.let { SavedItineraryPayload.fromJson(it) }
                    if (newItinerary != null) {
                        localSavedItineraryDataSource.add(newItinerary)
                    }
                    callback?.onSuccess(newItinerary)
                } catch (e: IOException) {
                    ExceptionsHandler.handle(e)
                    callback?.onFailure(ClientFailure.failureType(ClientFailure.Type.UNKNOWN))
                }
            }

            override fun onFailure(clientFailure:ClientFailure) {
                callback?.onFailure(clientFailure)
            }
        }))
    }

    override fun loadUserRelated(callback: NornetorCallback<List<SavedItinerary>>? ) {
        // Without a connected user no request is sent, and the callback gets UNAUTHORIZED with a
        // message.
        if (!accountRepository.isUserConnected) {
            callback?.onFailure(ClientFailure.failureType(ClientFailure.Type.UNAUTHORIZED,
                "User not connected"))
            return
        }
        val user = accountRepository.user
        // If the user or its id is null, no request is made and the callback is not invoked.
        if (user != null) {
            val userId = user.id
            if (userId != null) {
                client.getUserSavedItineraries(userId)
                        .enqueue(CommonRetrofitCallback(object : NornetorCallback<ResponseBody> {
                            override fun onSuccess(responseBody: ResponseBody?) {
                                try {
                                    // The user's cached itineraries are cleared before the body is
                                    // parsed. A body that fails to parse therefore leaves that
                                    // part of the cache empty while the callback receives UNKNOWN.
                                    localSavedItineraryDataSource.clearUserRelated()
                                    val savedItineraries = SavedItineraries.fromJson(responseBody?.string())
                                    for (savedItinerary in savedItineraries) {
                                        // Each add is guarded on its own, so one entry the cache
                                        // rejects does not stop the rest from being stored or the
                                        // full list from reaching the callback.
                                        try {
                                            localSavedItineraryDataSource.add(savedItinerary)
                                        } catch (e: Exception) {
                                            ExceptionsHandler.handle(e)
                                        }
                                    }
                                    callback?.onSuccess(savedItineraries)
                                } catch (e: Exception) {
                                    ExceptionsHandler.handle(e)
                                    callback?.onFailure(ClientFailure.failureType(ClientFailure.Type.UNKNOWN))
                                }
                            }

                            override fun onFailure(clientFailure:ClientFailure) {
                                callback?.onFailure(clientFailure)
                            }
                        }))
            }
        }
    }

    override fun loadRideSavedItineraries(rideIds: List<String>?): List<SavedItinerary>? {
        try {
            // execute() blocks the calling thread until the response arrives. Null or empty ids
            // return an empty list without any request.
            if (rideIds == null || rideIds.isEmpty()) {
                return ArrayList()
            }
            val result = client.getRideSavedItineraries(rideIds).execute()
            if (result.isSuccessful()) {
                val savedItineraries = SavedItineraries.fromJson(result.body()?.string())
                // Save the result to the cache for future offline usage
                savedItineraries.forEach {
                    // Removing before adding replaces any cached copy that has the same id.
                    localSavedItineraryDataSource.remove(it.id)
                    localSavedItineraryDataSource.add(it)
                }
                return savedItineraries
            }
        } catch (e: IOException) {
            ExceptionsHandler.handle(e)
        }
        // If the request failed, return an empty list
        return ArrayList()
    }

    /**
     * Uses the same synchronous pattern, scoped to the current user. With no user or no user id,
     * the empty result is returned without any request.
     */
    override fun loadUserSavedItineraries(ids: List<String>?): List<SavedItinerary>? {
        try {
            if (!ids.isNullOrEmpty()) {
                var result: ArrayList<SavedItinerary> = arrayListOf()

                accountRepository.user?.let {user->
                    val userId = user.id
                    if (userId != null) {
                        val response = client.getSomeUserSavedItineraries(userId, ids).execute()
                        if (response.isSuccessful()) {
                            // The parsed list is cast to ArrayList to fit result's declared type.
                            result = SavedItineraries.fromJson(response.body()?.string()) as ArrayList
                            // Save the result to the cache for future offline usage
                            result.forEach {
                                localSavedItineraryDataSource.remove(it.id)
                                localSavedItineraryDataSource.add(it)
                            }
                        }
                    }
                }
                return result
            }
        } catch (e: IOException) {
            ExceptionsHandler.handle(e)
        }
        return ArrayList()
    }

    /**
     * Not connected gives UNAUTHORIZED. Null or empty ids succeed with an empty list and no
     * request. A null user sends nothing and invokes no callback.
     */
    override fun loadSomeSavedItineraries(ids: List<String>?, callback: NornetorCallback<List<SavedItinerary>>?) {
        if (!accountRepository.isUserConnected) {
            callback?.onFailure(ClientFailure.failureType(ClientFailure.Type.UNAUTHORIZED))
        } else if (!ids.isNullOrEmpty()) {
            val user = accountRepository.user
            if (user != null) {
                client.getSomeUserSavedItineraries(user.id, ids)
                        .enqueue(CommonRetrofitCallback(object : NornetorCallback<ResponseBody> {
                            override fun onSuccess(responseBody: ResponseBody?) {
                                try {
                                    val  result = SavedItineraries.fromJson(responseBody?.string())
                                    // Save the result to the cache for future offline usage
                                    result.forEach {
                                        // Unlike the synchronous loaders, entries are added
                                        // without first removing an existing one with the same id.
                                        localSavedItineraryDataSource.add(it)
                                    }

                                    callback?.onSuccess(result)
                                } catch (e: IOException) {
                                    ExceptionsHandler.handle(e)
                                    callback?.onFailure(ClientFailure.failureType(ClientFailure.Type.UNKNOWN))
                                }
                            }

                            override fun onFailure(clientFailure: ClientFailure) {
                                callback?.onFailure(clientFailure)
                            }
                        }))
            }
        } else {
            callback?.onSuccess(ArrayList())
        }
    }

    override fun remove(savedItinerary: SavedItinerary, callback: NornetorCallback<SavedItinerary>?) {
        // The local copy is removed only after the server confirms. The callback receives the
        // itinerary that was passed in, not anything from the response body.
        client.removeSavedItinerary(savedItinerary.id).enqueue(CommonRetrofitCallback(object : NornetorCallback<ResponseBody> {
            override fun onSuccess(responseBody: ResponseBody?) {
                try {
                    localSavedItineraryDataSource.remove(savedItinerary.id)
                    callback?.onSuccess(savedItinerary)
                } catch (e: Exception) {
                    ExceptionsHandler.handle(e)
                    callback?.onFailure(ClientFailure.failureType(ClientFailure.Type.UNKNOWN))
                }
            }

            override fun onFailure(clientFailure: ClientFailure) {
                callback?.onFailure(clientFailure)
            }
        }))
    }

    override fun routeReorder(request: RouteReorderRequest, callback: NornetorCallback<List<Waypoint>>?) {
        // The response is already typed as a list of waypoints, so it goes straight to the caller
        // with no parsing or caching.
        client.routeReorder(request).enqueue(CommonRetrofitCallback(object : NornetorCallback<List<Waypoint>> {
            override fun onSuccess(visits: List<Waypoint>) {
                callback?.onSuccess(visits)
            }

            override fun onFailure(clientFailure: ClientFailure) {
                callback?.onFailure(clientFailure)
            }
        }))
    }

}
