package fr.nornetor.views.navigation.ui

import fr.nornetor.views.common.ui.NavigatorRoute

/**
 * Destinations of the navigation screen's NavHost: the main view and the settings view.
 */
object NavigationRoutes {
    val navigationMainView = NavigatorRoute("navigation_main_view")
    val navigationSettingsView = NavigatorRoute("navigation_settings_view")
}
