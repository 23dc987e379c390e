/*
 * Contract for start-up loaders: setupSplashScreen prepares the activity's splash screen, and
 * loadingTasks runs the start-up work and reports the screen to show through SplashScreenListener.
 * The companion keeps one shared splash handle.
 */
package fr.nornetor.views.utils

import android.app.Activity
import android.content.Intent

import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen

import fr.nornetor.services.deeplink.DeepLinkListener
import fr.nornetor.views.events.ShowFragmentEvent

interface SplashScreenLoader {
    fun setupSplashScreen(activity: Activity)
    fun loadingTasks(intent: Intent, splashScreenListener: SplashScreenListener, deepLinkListener: DeepLinkListener)

    interface SplashScreenListener {
        fun onSplashScreenShowFragment(event: ShowFragmentEvent)
    }

    companion object {
        /**
         * Stays null until installSplashScreen runs, and each later install replaces the handle
         * from the previous activity.
         */
        var splashScreen : SplashScreen? = null

        fun installSplashScreen(activity: Activity){
            splashScreen = activity.installSplashScreen()
        }
    }
}
