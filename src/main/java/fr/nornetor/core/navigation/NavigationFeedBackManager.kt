/*
 * Filters a manager list to enabled ones, keeping order and element type.
 */
package fr.nornetor.core.navigation

internal fun <NavigationFeedBackManagerType : NavigationFeedBackManager> List<NavigationFeedBackManagerType>.enabledOnly() =
    filter { it.isEnabled }
