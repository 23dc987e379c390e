/*
 * Makes RideGeneratorPresenter available to Hilt as a ViewModel, passing it null, the NornetorSdk
 * and the SavedItineraryRemoteDataSource. The analytics, location, navigation and toast services
 * stay on this ViewModel as public properties. A second itinerary source of type
 * RemoteSavedItineraryDataSource also stays here.
 */
package fr.nornetor.views.explore.viewmodels

import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.lifecycle.HiltViewModel
import fr.nornetor.core.NornetorSdk
import fr.nornetor.core.geolocation.GeoLocationManager
import fr.nornetor.core.itinerary.repositories.datasources.remote.RemoteSavedItineraryDataSource
import fr.nornetor.core.navigation.NavigationRequestManager
import fr.nornetor.core.utils.toasts.ToastManager
import fr.telronex.nornetor.analytics.AnalyticsTracker
import fr.telronex.nornetor.data.savedItineraries.repositories.SavedItineraryRemoteDataSource
import fr.telronex.nornetor.ui.explore.RideGeneratorPresenter
import javax.inject.Inject

/**
 * The two itinerary sources have similar names but come from different packages. Only
 * SavedItineraryRemoteDataSource reaches the presenter.
 */
@HiltViewModel
class RideGeneratorViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val analyticsTracker: AnalyticsTracker,
    nornetorSdk: NornetorSdk,
    val geoLocationManager: GeoLocationManager,
    val navigationRequestManager: NavigationRequestManager,
    savedItineraryRemoteDataSource: SavedItineraryRemoteDataSource,
    val remoteSavedItineraryDataSource: RemoteSavedItineraryDataSource,
    val toastManager: ToastManager

) : RideGeneratorPresenter(null, nornetorSdk, savedItineraryRemoteDataSource)
