package fr.nornetor.wear.gms.viewmodels

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.AndroidViewModel
import com.google.android.gms.wearable.CapabilityClient
import com.google.android.gms.wearable.CapabilityInfo
import com.google.android.gms.wearable.DataClient
import com.google.android.gms.wearable.DataEventBuffer
import com.google.gson.Gson
import fr.nornetor.wear.utils.AppToWearableEvents
import fr.nornetor.wear.utils.WearableLiveTrackerStats

/**
 * LiveTrackingDataViewModel
 *
 * This ViewModel is responsible for managing and responding to live tracking data and capability changes from the Wearable API.
 * It handles data changes and capability changes, providing the latest received data to the UI.
 *
 * @property applications The Application context.
 */
class LiveTrackingDataViewModel(val applications: Application) : AndroidViewModel(applications),
    DataClient.OnDataChangedListener, CapabilityClient.OnCapabilityChangedListener {

    /**
     * Starts as Empty until a usable stats broadcast arrives. Only the receiver below assigns it,
     * and each assignment notifies Compose readers.
     */
    var liveTrackingDataState: LiveTrackingDataState by mutableStateOf(LiveTrackingDataState.Empty)
        private set

    /**
     * The stats extra is checked before the pause extra, so an intent carrying both is handled as
     * stats and the pause is ignored.
     */
    val bro = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            if (intent.hasExtra(AppToWearableEvents.LiveTrackerStats.name)) {
                // The cast gives null when the extra is not WearableLiveTrackerStats, and the
                // intent then leaves the state untouched.
                val wearableLiveTrackerStats = intent.getSerializableExtra(AppToWearableEvents.LiveTrackerStats.name) as? WearableLiveTrackerStats
                if (wearableLiveTrackerStats != null) {
                    liveTrackingDataState = LiveTrackingDataState.Display(wearableLiveTrackerStats)
                    // Saves the stats as JSON under LAST_RECEIVED_STATS in LiveDataPrefs.
                    // LastRideDataViewModel and lastReceivedStats read that same file and key, so
                    // they must change together.
                    applications.getSharedPreferences(Prefs.LiveDataPrefs.name, Context.MODE_PRIVATE)
                        .edit()
                        .putString("LAST_RECEIVED_STATS", Gson().toJson(wearableLiveTrackerStats))
                        .apply()
                }
            } else if (intent.hasExtra(AppToWearableEvents.LiveTrackerPause.name)) {
                // A pause reuses the last saved stats. If nothing was ever saved, the pause leaves
                // the current state as it is.
                lastReceivedStats?.let {
                    liveTrackingDataState = LiveTrackingDataState.Pause(it)
                }
            }
        }
    }

    /**
     * Each access reads the preferences and parses the JSON again, with no caching. It returns
     * null when nothing has been saved.
     */
    val lastReceivedStats: WearableLiveTrackerStats?
        get() {
            return applications
                .getSharedPreferences(Prefs.LiveDataPrefs.name, Context.MODE_PRIVATE)
                .getString("LAST_RECEIVED_STATS", null)
                ?.let { Gson().fromJson(it, WearableLiveTrackerStats::class.java) }
        }

    /**
     * Called when the data items in the Wearable Data Layer have changed.
     * Not implemented yet.
     *
     * @param dataEvents The buffer containing data events.
     */
    override fun onDataChanged(dataEvents: DataEventBuffer) {
        TODO("Not yet implemented")
    }

    /**
     * Called when the status of a Wearable Data Layer capability has changed.
     *
     * @param capabilityInfo The new information about the capability.
     */
    override fun onCapabilityChanged(capabilityInfo: CapabilityInfo) {


    }
}
