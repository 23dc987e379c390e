/*
 * Registers circular exit geofences with Google Play services and sends their transitions to a
 * broadcast receiver. startMonitoringNative replaces the registered set: it removes what is there,
 * filters and caps the new list, and adds it. clearMonitoringNative only removes. Both calls use
 * the same lazily built PendingIntent, so a removal matches earlier additions.
 */
package fr.nornetor.core.activitytracker.managers

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import com.google.android.gms.location.GeofencingClient
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationServices

import fr.nornetor.core.utils.AppUtils
import fr.nornetor.receivers.GeofenceReceiver
import fr.nornetor.receivers.GeofenceReceiverFirebase
import fr.telronex.nornetor.data.activityRecognition.Geofence
import fr.telronex.nornetor.data.activityRecognition.services.NativeGeofenceService
import fr.telronex.nornetor.data.eventLogs.EventLog
import fr.telronex.nornetor.data.eventLogs.repositories.EventLogRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AndroidNativeGeoFenceService(val context: Context, val eventLogRepository: EventLogRepository) :
    NativeGeofenceService {

    private val geofencingClient: GeofencingClient = LocationServices.getGeofencingClient(context)

    override fun startMonitoringNative(geofences: List<Geofence>) {

        // The add step runs in the completion listener, which fires whether the removal succeeded
        // or failed, so the new set is added in either case.
        geofencingClient.removeGeofences(geofencePendingIntent).addOnCompleteListener {
            // Only fences with a radius of 50 or more are kept, and then at most the first 100 of
            // them; e.g. 130 fences with 20 too small leave 110, and 100 of those are registered.
            val nativeGeofenceList = geofences
                .filter { it.radius >= 50 }
                .take(100)

            if (nativeGeofenceList.isNotEmpty()) {
                geofencingClient.addGeofences(getGeofencingRequest(nativeGeofenceList), geofencePendingIntent)
            }
        }
    }

    override fun clearMonitoringNative() {
        geofencingClient.removeGeofences(geofencePendingIntent)
    }

    /**
     * This is built once, on first use. The fixed request code 0 and the same target make every
     * call share one PendingIntent, and FLAG_MUTABLE lets the system fill in the transition data.
     */
    private val geofencePendingIntent: PendingIntent by lazy {
        val intent = Intent(context,
                if (AppUtils.isFirebaseRelease(context))
                    GeofenceReceiverFirebase::class.java
                else
                    GeofenceReceiver::class.java)
        PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
    }

    fun getGeofencingRequest(list: List<Geofence>): GeofencingRequest {
        return GeofencingRequest
            .Builder()
            .setInitialTrigger(0)
            .addGeofences(list.toNativeGeofenceList())
            .build()
    }

    fun logEvent(eventLog: EventLog) {
        CoroutineScope(Job() + Dispatchers.IO).launch {
            eventLogRepository.save(eventLog)
        }
    }

    companion object

}
