/*
 * Hilt-injected view model that passes the navigation and location services to
 * DevToolsNavigationPresenter. It also exposes the preferences repository, navigation service and
 * user repository as public properties.
 */
package fr.nornetor.views.navigation.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository
import fr.telronex.nornetor.data.navigation.services.NavigationService
import fr.telronex.nornetor.data.user.repositories.UserRepository
import fr.telronex.nornetor.location.LocationService
import fr.telronex.nornetor.ui.navigation.DevToolsNavigationPresenter
import javax.inject.Inject

/**
 * The locationService parameter is only forwarded to the presenter and is not kept as a property.
 */
@HiltViewModel
class DevToolsNavigationViewModel @Inject constructor(
    locationService: LocationService,
    val prefs: SharedPreferencesRepository,
    val navigationService: NavigationService,
    val userRepository: UserRepository,
) : DevToolsNavigationPresenter(navigationService = navigationService, locationService = locationService)
