/*
 * Adds Android-facing helpers to NavigationManager. Each listener added here is wrapped, together
 * with a Context, in a wrapper that relays its callbacks through a Handler on the main looper.
 * Removal finds entries by the listener inside the wrapper. The clear functions drop every entry,
 * whoever added it. updateLocation turns an Android Location into the engine's GeoLocation and
 * hands it to the manager's own updateLocation.
 */
package fr.nornetor.core.navigation

import android.content.Context
import android.location.Location

import fr.nornetor.core.engine.GeoLocation
import fr.nornetor.core.engine.GeoPoint

fun NavigationManager.addRecalculateListener(context : Context, recalculateListener : NavigationRecalculateListener) {
    recalculateListeners.add(NavigationRecalculateListenerWrapper(context, recalculateListener))
}

fun NavigationManager.addProgressListener(context : Context, progressListener : NavigationProgressListener) {
    progressListeners.add(NavigationProgressListenerWrapper(context, progressListener))
}

fun NavigationManager.addLifecycleListener(context : Context, lifecycleListener : NavigationLifecycleListener) {
    lifecycleListeners.add(NavigationLifecycleListenerWrapper(context, lifecycleListener))
}

fun NavigationManager.removeRecalculateListener(recalculateListener : NavigationRecalculateListener) {
    // Every entry is cast to the wrapper type, so the list is expected to hold only entries added
    // through addRecalculateListener. All wrappers around an equal listener are removed at once.
    recalculateListeners.removeAll { (it as NavigationRecalculateListenerWrapper).listener == recalculateListener }
}

fun NavigationManager.removeProgressListener(progressListener : NavigationProgressListener) {
    progressListeners.removeAll { (it as NavigationProgressListenerWrapper).listener == progressListener }
}

fun NavigationManager.removeLifecycleListener(lifecycleListener : NavigationLifecycleListener) {
    lifecycleListeners.removeAll { (it as NavigationLifecycleListenerWrapper).listener == lifecycleListener }
}

fun NavigationManager.clearRecalculateListeners() {
    recalculateListeners.clear()
}

fun NavigationManager.clearProgressListeners() {
    progressListeners.clear()
}

fun NavigationManager.clearLifecycleListeners() {
    lifecycleListeners.clear()
}

fun NavigationManager.updateLocation(location: Location) {
    // Android reports speed in metres per second and bearing in degrees, both as floats.
    updateLocation(GeoLocation(GeoPoint(location.latitude, location.longitude, location.altitude), location.speed, location.bearing))
}
