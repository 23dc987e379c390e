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
import fr.nornetor.wear.utils.WearableNavigationProgress

/**
 * NavigationDirectionsDataViewModel
 *
 * This ViewModel is responsible for managing and responding to navigation progress data and capability changes from the Wearable API.
 * It handles data changes and capability changes, providing the latest received data to the UI.
 *
 * @property applications The Application context.
 */
class NavigationDirectionsDataViewModel(val applications: Application) : AndroidViewModel(applications),
    DataClient.OnDataChangedListener, CapabilityClient.OnCapabilityChangedListener {

    /**
     * Starts as Empty until a usable navigation progress broadcast arrives. Only the receiver
     * below assigns it.
     */
    var navDirDataState by mutableStateOf<NavDirDataState>(NavDirDataState.Empty)
        private set

    val bro = object :BroadcastReceiver(){
        override fun onReceive(context: Context?, intent: Intent) {
            // The progress extra is checked before the pause extra, so an intent carrying both is
            // handled as progress.
            if(intent.hasExtra(AppToWearableEvents.NavigationProgress.name)){
                val progress = intent.getSerializableExtra(AppToWearableEvents.NavigationProgress.name) as? WearableNavigationProgress
                if(progress != null) {
                    navDirDataState = NavDirDataState.Display(progress)
                    // Saves the progress as JSON under LAST_RECEIVED_NAVS in NavDataPrefs, which
                    // is the file and key lastReceivedStats reads back.
                    applications.getSharedPreferences(Prefs.NavDataPrefs.name, Context.MODE_PRIVATE)
                        .edit().putString("LAST_RECEIVED_NAVS", Gson().toJson(progress)).apply()
                }
            }else if(intent.hasExtra(AppToWearableEvents.NavigationPause.name)){
                // A pause reuses the last saved progress. If none exists, the state stays as it
                // is.
                lastReceivedStats?.let {
                    navDirDataState = NavDirDataState.Pause(it)
                }
            }

        }
    }

    /**
     * Parses LAST_RECEIVED_NAVS again on every access. It returns null when nothing has been
     * saved.
     */
    val lastReceivedStats: WearableNavigationProgress?
        get() {
           return applications.getSharedPreferences(Prefs.NavDataPrefs.name, Context.MODE_PRIVATE).getString(
               "LAST_RECEIVED_NAVS",null)?.let {
               Gson().fromJson(it,WearableNavigationProgress::class.java) }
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
