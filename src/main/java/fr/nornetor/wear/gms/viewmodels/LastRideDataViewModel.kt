package fr.nornetor.wear.gms.viewmodels

import android.app.Application
import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.AndroidViewModel
import com.google.android.gms.wearable.CapabilityClient
import com.google.android.gms.wearable.CapabilityInfo
import com.google.android.gms.wearable.DataClient
import com.google.android.gms.wearable.DataEventBuffer
import com.google.gson.Gson
import fr.nornetor.wear.utils.WearableLiveTrackerStats

/**
 * LastRideDataViewModel
 *
 * This ViewModel exposes the last live tracking stats stored on the device and listens to capability changes from the Wearable API.
 * The stats are read once from the shared preferences when the ViewModel is created.
 *
 * @property application The Application context.
 */
class LastRideDataViewModel(application: Application) : AndroidViewModel(application), DataClient.OnDataChangedListener,
    CapabilityClient.OnCapabilityChangedListener {

    /**
     * The last received LiveTrackerStats data.
     */
    private var finalReceivedStats by mutableStateOf(
        application
            .getSharedPreferences(Prefs.LiveDataPrefs.name, Context.MODE_PRIVATE)
            .getString("LAST_RECEIVED_STATS", null)
            ?.let { Gson().fromJson(it, WearableLiveTrackerStats::class.java) }
    )

    /**
     * Retrieves the last received LiveTrackerStats data.
     *
     * @return The last received WearableLiveTrackerStats, or null if none is available.
     */
    fun getLastReceivedStats(): WearableLiveTrackerStats? = finalReceivedStats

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
