/*
 * Background WorkManager job that fetches fresh bike station availabilities and posts them on the
 * app bus. Each run first pulls the bus and both station data sources from the Hilt singleton
 * graph. Only when the internet is reachable does it build an IdList, either from out-of-date
 * local stations within 1500 of a given latitude and longitude or from an explicit id array in the
 * input data. A non-empty list goes to the remote source, and a non-null answer is posted wrapped
 * in OnBikeStationsAvailabilitiesUpdatedEvent. Being offline, or any exception, makes the run
 * report failure.
 */
package fr.nornetor.core.bikestations.workers

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import fr.nornetor.core.bikestations.events.OnBikeStationsAvailabilitiesUpdatedEvent
import fr.nornetor.core.bikestations.repositories.datasources.local.LocalBikeStationDataSource
import fr.nornetor.core.bikestations.repositories.datasources.remote.RemoteBikeStationDataSource
import fr.nornetor.core.common.IdList
import fr.nornetor.core.engine.Bounds
import fr.nornetor.core.engine.GeoPoint
import fr.nornetor.core.utils.ExceptionsHandler
import fr.nornetor.core.utils.Internet
import fr.nornetor.injects.base.BaseApplication
import fr.nornetor.injects.bus.AppBus

class UpdateBikeStationsAvailabilitiesWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    private lateinit var localBikeStationDataSource: LocalBikeStationDataSource
    private lateinit var remoteBikeStationDataSource: RemoteBikeStationDataSource

    private lateinit var bus: AppBus

    override fun doWork(): Result {
        return try {
            val context = applicationContext

            // The lateinit fields are filled here rather than through the constructor, so they
            // must be set before any use below; reading one earlier throws.
            EntryPoints.get(BaseApplication.getAppContext(), UpdateBikeStationsAvailabilitiesWorkerEntryPoint::class.java).also {
                this.bus = it.getAppBus()
                this.remoteBikeStationDataSource = it.getBikeStationClient()
                this.localBikeStationDataSource = it.getBikeStationRepository()
            }

            if (Internet.isAvailable(context)) {
                // -1.0 marks a missing coordinate, so a point lying exactly at -1.0 latitude or
                // longitude is treated as absent and falls back to the id list.
                val latitude = inputData.getDouble("extra_latitude", -1.0)
                val longitude = inputData.getDouble("extra_longitude", -1.0)
                val stationIdsToUpdate = inputData.getLongArray("extra_ids")

                var listOfStations = IdList()

                // Create bounds around latitude and longitude
                if (latitude != -1.0 && longitude != -1.0) {
                    val bounds = Bounds(GeoPoint(latitude, longitude), 1500)

                    // Create a list of BikeStation to update
                    val stationsInBounds =
                        localBikeStationDataSource.inBounds(bounds)
                            .filter { !it.isUpToDate() }
                            .map { station -> station.id }

                    listOfStations.addAll(stationsInBounds)

                } else if (stationIdsToUpdate != null) {
                    // Coordinates take priority: the ids are used only when either coordinate is
                    // missing.
                    listOfStations = IdList(stationIdsToUpdate)
                }

                // An empty list skips the remote call but the run still reports success.
                if (listOfStations.size > 0) {
                    // Get updated availabilities
                    val stationAvailabilities = remoteBikeStationDataSource
                        .getAvailabilities(
                            listOfStations
                        )

                    // A null answer posts nothing, yet the run still succeeds.
                    if (stationAvailabilities != null) {
                        // Post an event with updated station availabilities
                        bus.post(
                            OnBikeStationsAvailabilitiesUpdatedEvent(
                                stationAvailabilities
                            )
                        )
                    }
                }

                // Indicate whether the work finished successfully with the Result
                Result.success()
            } else {
                // Offline runs report failure, not retry.
                Result.failure()
            }
        } catch (e: Exception) {
            ExceptionsHandler.handle(e)
            Result.failure()
        }
    }

    companion object

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface UpdateBikeStationsAvailabilitiesWorkerEntryPoint {
        fun getAppBus(): AppBus
        fun getBikeStationClient(): RemoteBikeStationDataSource
        fun getBikeStationRepository(): LocalBikeStationDataSource
    }
}
