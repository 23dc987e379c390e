/*
 * Hilt view model built on ItinerarySearchPresenter. It passes the SDK and analytics tracker to
 * the presenter and exposes the geolocation and navigation request managers publicly.
 */
package fr.nornetor.views.itinerary.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel

import fr.nornetor.core.NornetorSdk
import fr.nornetor.core.geolocation.GeoLocationManager
import fr.nornetor.core.navigation.NavigationRequestManager
import fr.telronex.nornetor.analytics.AnalyticsTracker
import fr.telronex.nornetor.ui.itineraries.ItinerarySearchPresenter

import javax.inject.Inject

/**
 * The presenter's first constructor argument is given as null.
 */
@HiltViewModel
class ItinerarySearchViewModel @Inject constructor(
    nornetorSdk: NornetorSdk,
    analyticsTracker: AnalyticsTracker,
    val geoLocationManager: GeoLocationManager,
    val navigationRequestManager: NavigationRequestManager
): ItinerarySearchPresenter(null, nornetorSdk = nornetorSdk, analyticsTracker = analyticsTracker)
