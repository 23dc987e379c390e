/*
 * Sends off-track and progress events to every listener in list order, passing the same
 * NavigationProgress instance to each listener.
 */
package fr.nornetor.core.navigation.extensions

import fr.nornetor.core.navigation.NavigationProgress
import fr.nornetor.core.navigation.NavigationProgressListener

fun List<NavigationProgressListener>.onNavigationOffTrack() = forEach { it.onNavigationOffTrack() }

fun List<NavigationProgressListener>.onNavigationProgressChanged(navigationProgress: NavigationProgress) = forEach {
    it.onNavigationProgressChanged(
        navigationProgress
    )
}
