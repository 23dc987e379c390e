/*
 * Developer settings screen that places the injected map view inside layMap, centres it on the
 * user, and draws the geofences that the geofence service monitors. layMap and txtGeoFenceRadius
 * are not injected, so they must be assigned before init runs. init then calls setUpMap, which
 * calls loadGeoFences. Geofences are fetched on the IO dispatcher under geofencesJob and drawn on
 * the main thread once the map is ready, and onDestroy cancels that job.
 */
package fr.nornetor.views.settings

import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.TextView
import dagger.hilt.android.AndroidEntryPoint
import fr.nornetor.core.engine.Bounds
import fr.nornetor.core.geolocation.GeoLocationManager
import fr.nornetor.views.map.NornetorMapView
import fr.nornetor.views.map.mapbox.MapOverlaysConfigurator
import fr.telronex.nornetor.data.activityRecognition.Geofence
import fr.telronex.nornetor.data.activityRecognition.services.GeofenceService
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Fragment de réglage développeur affichant sur la carte les geofences surveillées.
 */
@AndroidEntryPoint
open class SettingsDeveloperGeofencingFragment() : Hilt_SettingsDeveloperGeofencingFragment() {

    @Inject
    open lateinit var mapView: NornetorMapView

    @Inject
    open lateinit var geofenceService: GeofenceService

    @Inject
    open lateinit var locationManager: GeoLocationManager

    open lateinit var layMap: ViewGroup

    open lateinit var txtGeoFenceRadius: TextView

    /**
     * This job is the parent of every geofence-loading coroutine, so cancelling it in onDestroy
     * stops any load still running.
     */
    private val geofencesJob = Job()

    open fun init() {
        // The label is a fixed string and is not read from the loaded geofences.
        txtGeoFenceRadius.text = "Radius : 50m"

        mapView.init(activity)
        layMap.addView(mapView.view, MATCH_PARENT, MATCH_PARENT)
        setUpMap()
    }

    open fun setUpMap() {
        mapView.setUpMap()
        // Once the map is ready, every overlay is hidden, so the map shows only the geofences
        // drawn later.
        mapView.addOnMapReadyListener {
            mapView.updateMapOverlaysConfigurator(
                MapOverlaysConfigurator.allHidden()
            )
        }
        mapView.showUserLocationAndCenterCamera()

        // The map only zooms when a location is known. The area is built from the current location
        // and the value 2_000.
        if (locationManager.hasGeoLocation()) {
            val bounds = Bounds(locationManager.currentLocationAsGeoPoint, 2_000)
            mapView.zoomToArea(bounds)
        }

        loadGeoFences()
    }

    open fun loadGeoFences() {
        // The monitored geofences are read off the main thread, on the IO dispatcher.
        CoroutineScope(geofencesJob + Dispatchers.IO).launch {
            val geofences = geofenceService.getMonitoredGeofences()
            // The work switches back to the main thread because drawing changes the map view.
            withContext(Dispatchers.Main) {
                displayGeoFences(geofences)
            }
        }
    }

    open fun displayGeoFences(geofences: List<Geofence>) {
        // Drawing goes through the map-ready listener, so the geofences are drawn only once the
        // map is ready.
        mapView.addOnMapReadyListener {
            mapView.devToolsManager.displayGeoFences(geofences)
        }
    }

    override fun onResume() {
        super.onResume()

        // The resume call is passed on so the embedded map view follows the fragment's lifecycle.
        mapView.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()

        // The loading job is cancelled so no coroutine draws on the map after it has been
        // destroyed below.
        geofencesJob.cancel()

        if (mapView != null)
            mapView.onDestroy()
    }
}
