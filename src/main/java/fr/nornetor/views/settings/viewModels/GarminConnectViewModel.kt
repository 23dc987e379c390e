/*
 * Hilt-built view model that passes the injected Garmin Connect repository to the presenter base
 * class, with null as that class's first constructor argument.
 */
package fr.nornetor.views.settings.viewModels

import dagger.hilt.android.lifecycle.HiltViewModel
import fr.telronex.nornetor.data.garminconnect.repositories.GarminConnectRepository
import fr.telronex.nornetor.ui.settings.GarminConnectionPresenter
import javax.inject.Inject

@HiltViewModel
class GarminConnectViewModel @Inject constructor(repository: GarminConnectRepository) :
    GarminConnectionPresenter(
        null,
        repository
    )
