/*
 * Tracks the current activity through lifecycle callbacks so other code can ask for an activity
 * Context. Creation, start and resume store the activity. Pause clears it, so between a pause and
 * the next start or resume the provider returns null.
 */
package fr.nornetor.injects

import android.app.Activity
import android.content.Context
import android.os.Bundle

class InMemoryLocalActivityContextProvider : ActivityContextProvider {
    private var currentActivity: Activity? = null

    override fun getActivityContext(): Context? = currentActivity

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        currentActivity = activity
    }

    override fun onActivityDestroyed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {
        currentActivity = null
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }
    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }
    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
