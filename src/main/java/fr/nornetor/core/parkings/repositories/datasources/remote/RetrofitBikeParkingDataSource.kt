/*
 * Loads bike parkings from a REST service through Retrofit and writes them into the local data
 * source before reporting back. loadAll is asynchronous: it asks for the parkings inside the zone
 * bounds for the context. On success it replaces the stored list and calls the callback once the
 * save has ended, while failures pass straight to the callback. loadDetails instead runs its call
 * synchronously on the calling thread and stores the single parking it returns.
 */
package fr.nornetor.core.parkings.repositories.datasources.remote

import android.content.Context
import fr.nornetor.core.common.localdatasource.RepositoryTransactionListener
import fr.nornetor.core.common.webservices.ClientFailure
import fr.nornetor.core.common.webservices.CommonRetrofitCallback
import fr.nornetor.core.common.webservices.NornetorCallback
import fr.nornetor.core.parkings.BikeParking
import fr.nornetor.core.parkings.repositories.datasources.local.LocalBikeParkingDataSource
import fr.nornetor.core.utils.Doubles
import fr.nornetor.core.utils.ExceptionsHandler
import fr.nornetor.core.utils.Zones
import retrofit2.Retrofit

internal class RetrofitBikeParkingDataSource(private var context: Context, restAdapter: Retrofit, private val parkingRepository: LocalBikeParkingDataSource) : RemoteBikeParkingDataSource {

    private var client: BikeParkingContract = restAdapter.create(BikeParkingContract::class.java)

    override fun loadAll(callback: NornetorCallback<List<BikeParking>>?)
    {
        // The destructuring is positional, so these names follow the order of the components that
        // Zones.getBounds returns.
        val (west, east, north, south) = Zones.getBounds(context)

        client.loadInBounds(Doubles.toStringWithoutExponent(west), Doubles.toStringWithoutExponent(east),
                Doubles.toStringWithoutExponent(north), Doubles.toStringWithoutExponent(south))
                .enqueue(CommonRetrofitCallback(object : NornetorCallback<ArrayList<BikeParking>> {
                    override fun onSuccess(objects: ArrayList<BikeParking>) {
                        // A parking that could not be read comes as null and is left out. The
                        // caller's onSuccess runs from the save's transaction listener, once the
                        // local source reports the save has ended.
                        val parkings = objects.filterNotNull()
                        parkingRepository.save(parkings, RepositoryTransactionListener {
                            callback?.onSuccess(parkings)
                        })
                    }

                    // Nothing is saved on failure, so the parkings already stored locally stay as
                    // they were.
                    override fun onFailure(failure: ClientFailure) {
                        callback?.onFailure(failure)
                    }
                }))
    }

    override fun loadDetails(id: Long): BikeParking? {
        try {
            val response = client.loadDetails(id).execute()
            if (response.isSuccessful) {
                val parking = response.body()
                if (parking != null) {
                    parkingRepository.save(parking)
                    return parking
                }
            }
        } catch (e: Exception) {
            ExceptionsHandler.handle(e)
        }

        // Reached for a failed response, an empty body, or any exception, including one thrown
        // while saving.
        return null
    }
}
