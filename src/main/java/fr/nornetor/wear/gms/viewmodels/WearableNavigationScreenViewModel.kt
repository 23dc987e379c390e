/*
 * Holds the wearable's current screen as Compose state and switches it from broadcast intents
 * whose extras name app-to-wearable events. The receiver checks extras in a fixed order:
 * navigation events, then live tracking events, then stop, start-error and save-traces events. The
 * first matching group decides the screen, and an intent matching no group leaves the screen
 * unchanged.
 */
package fr.nornetor.wear.gms.viewmodels

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import fr.nornetor.wear.gms.WearableScreen
import fr.nornetor.wear.utils.AppToWearableEvents

class WearableNavigationScreenViewModel : ViewModel() {

    var currentScreen by mutableStateOf(WearableScreen.Landing)
        private set

    val bro = object : BroadcastReceiver(){
        override fun onReceive(context: Context?, intent: Intent) {
            if(intent.hasExtra(AppToWearableEvents.NavigationStart.name) ||
                    intent.hasExtra(AppToWearableEvents.NavigationPause.name)||
                    intent.hasExtra(AppToWearableEvents.NavigationProgress.name)
            ){
                if(currentScreen != WearableScreen.Directions) {
                    postCurrentScreen(WearableScreen.Directions)
                }
            }else if(intent.hasExtra(AppToWearableEvents.LiveTrackerStart.name) ||
                    intent.hasExtra(AppToWearableEvents.LiveTrackerPause.name)||
                    intent.hasExtra(AppToWearableEvents.LiveTrackerStats.name)
            ){
                // Live tracking events never pull the screen away from Directions, so navigation
                // keeps precedence. For example, a LiveTrackerStats extra that arrives while on
                // Directions leaves Directions shown.
                if(currentScreen != WearableScreen.LiveTracking && currentScreen != WearableScreen.Directions) {
                    postCurrentScreen(WearableScreen.LiveTracking)
                }
            }else if(intent.hasExtra(AppToWearableEvents.LiveTrackerStop.name)||
                intent.hasExtra(AppToWearableEvents.NavigationStop.name)
            ){
                // Either stop event sets Reports unconditionally, even if Reports is already
                // shown.
                postCurrentScreen(WearableScreen.Reports)
            }else if(intent.hasExtra(AppToWearableEvents.LiveTrackerStartError.name)){
                postCurrentScreen(WearableScreen.Permissions)
            }else if(intent.hasExtra(AppToWearableEvents.LiveTrackerStartSaveTracesDisable.name)){
                postCurrentScreen(WearableScreen.SaveTraces)
            }

        }
    }

    fun postCurrentScreen(screen:WearableScreen) {
        currentScreen = screen
    }


}
