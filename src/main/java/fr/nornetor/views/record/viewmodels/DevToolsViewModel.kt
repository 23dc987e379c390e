/*
 * Hilt view model that gets the location service injected and hands it to DevToolsPresenter. It
 * keeps the preferences repository as a public property only.
 */
package fr.nornetor.views.record.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel

import fr.nornetor.core.utils.prefs.SharedPreferencesRepository
import fr.telronex.nornetor.location.LocationService
import fr.telronex.nornetor.ui.record.DevToolsPresenter

import javax.inject.Inject

@HiltViewModel
class DevToolsViewModel @Inject constructor(locationService: LocationService, val prefs: SharedPreferencesRepository) :
    DevToolsPresenter(
        locationService = locationService,
    )
