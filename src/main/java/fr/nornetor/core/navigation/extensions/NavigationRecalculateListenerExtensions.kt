/*
 * Sends recalculation start, failure and success events to every listener in list order. Only
 * success carries the recalculated itinerary, and the same instance goes to each listener.
 */
package fr.nornetor.core.navigation.extensions

import fr.nornetor.core.itinerary.Itinerary
import fr.nornetor.core.navigation.NavigationRecalculateListener

fun List<NavigationRecalculateListener>.onNavigationRecalculationFail() = forEach { it.onNavigationRecalculationFail() }

fun List<NavigationRecalculateListener>.onNavigationStartRecalculating() = forEach { it.onNavigationStartRecalculating() }

fun List<NavigationRecalculateListener>.onNavigationRecalculationSuccess(itinerary: Itinerary) = forEach {
    it.onNavigationRecalculationSuccess(itinerary)
}
