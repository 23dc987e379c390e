/*
 * Fetches the details of one POI from the REST API through a PoiContract client that Retrofit
 * builds once in the constructor. loadDetails runs the call synchronously and returns null when
 * the call fails.
 */
package fr.nornetor.core.pois.repositories.datasources.remote

import android.content.Context

import fr.nornetor.core.pois.Poi
import fr.nornetor.core.pois.repositories.datasources.local.LocalPoiCategoryDataSource
import fr.nornetor.core.pois.repositories.datasources.local.LocalPoiDataSource
import fr.nornetor.core.pois.repositories.datasources.local.LocalPoiLabelDataSource
import fr.nornetor.core.utils.ExceptionsHandler

import retrofit2.Response
import retrofit2.Retrofit

/**
 * POI remote repository implementation based on REST API.
 *
 */
internal class RetrofitPoiDataSource(
    private val context: Context,
    restAdapter: Retrofit,
    private val localPoiDataSource: LocalPoiDataSource,
    private val localPoiCategoryDataSource: LocalPoiCategoryDataSource,
    private val localPoiLabelDataSource: LocalPoiLabelDataSource
) : RemotePoiDataSource {

    /**
     * Created once from the injected Retrofit instance and reused by every call.
     */
    private val client: PoiContract = restAdapter.create(PoiContract::class.java)

    override fun loadDetails(poiId: Long): Poi? {
        var poi: Poi? = null
        try {
            // execute() blocks the calling thread until the response arrives, so callers must not
            // run this on a thread that cannot wait.
            val response: Response<Poi> = client.loadDetails(poiId).execute()
            // A non-2xx status leaves poi null, and so does a thrown exception, so callers cannot
            // tell a missing POI from a network error.
            if (response.isSuccessful) {
                poi = response.body()
            }
        } catch (e: Exception) {
            ExceptionsHandler.handle(e)
        }
        return poi
    }

}
