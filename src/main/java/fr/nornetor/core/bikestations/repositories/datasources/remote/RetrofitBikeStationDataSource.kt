/*
 * Fetches bike stations, providers and availabilities from a web service through a Retrofit client
 * and copies each result into local data sources. The asynchronous methods enqueue calls wrapped
 * in CommonRetrofitCallback, update local storage on success, then pass the result or a
 * ClientFailure to an optional caller callback. getAvailability is the one method that posts
 * events on the app bus instead when no callback is given. getAvailabilities runs its request on
 * the calling thread with execute(), parses the raw body itself, and prunes local stations the
 * server no longer returns.
 */
package fr.nornetor.core.bikestations.repositories.datasources.remote

import com.google.gson.reflect.TypeToken

import fr.nornetor.core.bikestations.BikeStation
import fr.nornetor.core.bikestations.BikeStationAvailability
import fr.nornetor.core.bikestations.BikeStationProvider
import fr.nornetor.core.bikestations.repositories.datasources.local.LocalBikeStationDataSource
import fr.nornetor.core.bikestations.repositories.datasources.local.LocalBikeStationProviderDataSource
import fr.nornetor.core.bikestations.repositories.datasources.remote.events.GetBikeStationAvailabilityFailedEvent
import fr.nornetor.core.bikestations.repositories.datasources.remote.events.GetBikeStationAvailabilitySuccessEvent
import fr.nornetor.core.common.IdList
import fr.nornetor.core.common.webservices.ClientFailure
import fr.nornetor.core.common.webservices.CommonRetrofitCallback
import fr.nornetor.core.common.webservices.NornetorCallback
import fr.nornetor.core.common.webservices.adapters.GsonWebservices
import fr.nornetor.core.utils.ExceptionsHandler
import fr.nornetor.injects.bus.AppBus

import java.io.InterruptedIOException
import java.net.UnknownHostException

import retrofit2.Call
import retrofit2.Retrofit

class RetrofitBikeStationDataSource(
    private var bus: AppBus,
    restAdapter: Retrofit,
    private val bssRepository: LocalBikeStationDataSource,
    private val bssProviderManager: LocalBikeStationProviderDataSource
) :
    RemoteBikeStationDataSource {

    /**
     * Built once from the injected Retrofit instance, and shared by every request in this class.
     */
    private var client: BikeStationContract = restAdapter.create(BikeStationContract::class.java)

    override fun loadStations(callback: NornetorCallback<List<BikeStation>>?) {
        val call: Call<ArrayList<BikeStation>> = client.stations()
        call.enqueue(CommonRetrofitCallback<ArrayList<BikeStation>>(object : NornetorCallback<ArrayList<BikeStation>> {
            override fun onSuccess(stations: ArrayList<BikeStation>) {
                // A station that could not be read comes as null and is left out. The callback
                // fires only once the local save finishes; with a null callback the result is
                // simply dropped.
                val readStations = stations.filterNotNull()
                bssRepository.save(readStations) {
                    callback?.onSuccess(readStations)
                }
            }

            override fun onFailure(failure: ClientFailure) {
                callback?.onFailure(failure)
            }
        }))
    }


    override fun getAvailability(
        station: BikeStation,
        callback: NornetorCallback<BikeStation>?
    ) {
        val call: Call<BikeStationAvailability> =
            client.getStationAvailabilities(station.id.toString())
        call.enqueue(CommonRetrofitCallback<BikeStationAvailability>(object :
            NornetorCallback<BikeStationAvailability> {
            override fun onSuccess(availability: BikeStationAvailability) {
                // The local update returns the stored station. When it returns null, neither the
                // callback nor the bus is notified.
                bssRepository.updateStationAvailability(availability)?.also {
                    if (callback != null) {
                        callback.onSuccess(it)
                    } else {
                        bus.post(GetBikeStationAvailabilitySuccessEvent(it))
                    }
                }

            }

            // Failures take the same route as successes: the callback when one was given,
            // otherwise a failure event on the bus.
            override fun onFailure(failure: ClientFailure) {
                if (callback != null) {
                    callback.onFailure(failure)
                } else {
                    bus.post(GetBikeStationAvailabilityFailedEvent(failure))
                }
            }

        }))
    }

    /**
     * There are three outcomes. A successful response returns the parsed list. An unknown host or
     * an interrupted I/O, such as a timeout, returns an empty list. A non-successful HTTP status,
     * or any other exception after it is passed to ExceptionsHandler, returns null.
     */
    override fun getAvailabilities(ids: IdList): MutableList<BikeStationAvailability>? {
        try {
            val call = client.getStationListAvailabilities(ids.toStringList()).execute()
            if (call.isSuccessful) {
                val gson = GsonWebservices.instance
                // The body is read as a raw string and turned into a list by the shared Gson
                // instance and a TypeToken, rather than by a Retrofit converter.
                val bssAvList: ArrayList<BikeStationAvailability> = gson.fromJson(
                    call.body()?.string(),
                    object : TypeToken<ArrayList<BikeStationAvailability?>?>() {}.type
                )
                // Availabilities are written before the pruning loop, so stations that are still
                // present get their fresh values.
                bssRepository.updateAvailabilities(bssAvList, null)
                // Stations missing from the server answer are dropped locally
                ids.forEach { id ->
                    if (!bssAvList.any { (stationId) -> stationId == id })
                        // Example: for ids 1, 2 and 3, when the answer holds stations 1 and 3,
                        // only station 2 is removed. Each id is matched against the first
                        // component of every entry.
                        bssRepository.remove(id)
                }

                return bssAvList
            }
            return null
        } catch (e: UnknownHostException) {
            return ArrayList()
        } catch (e: InterruptedIOException) {
            return ArrayList()
        } catch (e: Exception) {
            ExceptionsHandler.handle(e)
        }
        return null
    }

    override fun loadProviders(callback: NornetorCallback<List<BikeStationProvider>>?) {

        val call: Call<ArrayList<BikeStationProvider>> = client.providers()
        call.enqueue(CommonRetrofitCallback<ArrayList<BikeStationProvider>>(object :
            NornetorCallback<ArrayList<BikeStationProvider>> {
            override fun onSuccess(providers: ArrayList<BikeStationProvider>) {
                // The callback runs right after save is called, without waiting for it to
                // complete, unlike loadStations.
                bssProviderManager.save(providers)
                callback?.onSuccess(providers)
            }

            override fun onFailure(failure: ClientFailure) {
                callback?.onFailure(failure)
            }
        }))
    }
}
