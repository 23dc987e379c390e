/*
 * A bottom panel for an itinerary request: it lets the user pick a regular, shared or electric
 * bike and then starts the route calculation. All state lives in the shared requestBuilder.
 * setItineraryRequest stores it and applies the connected user's bike settings, the select methods
 * change it, and display reads it back through getSelectedBikeType to highlight one of the three
 * buttons. calculateItineraries fills in current-location waypoints and default options, builds
 * the request and passes it to itineraryClient. On success the result is posted on the bus and on
 * failure an error is shown; both paths dismiss the loader. Until a non-null builder arrives,
 * display and the select methods do nothing.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.core.engine.Waypoint;
import fr.nornetor.core.engine.WaypointExtensionsKt;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.itinerary.Itinerary;
import fr.nornetor.core.itinerary.ItineraryBikeProfile;
import fr.nornetor.core.itinerary.ItineraryBikeType;
import fr.nornetor.core.itinerary.ItineraryRequest;
import fr.nornetor.core.itinerary.TransportMode;
import fr.nornetor.core.itinerary.clients.ItineraryClient;
import fr.nornetor.core.itinerary.clients.ItineraryListCallback;
import fr.nornetor.core.itinerary.exceptions.RequestBuilderException;
import fr.nornetor.core.user.User;
import fr.nornetor.core.utils.AvailableTransportModes;
import fr.nornetor.core.utils.Dialogs;
import fr.nornetor.core.utils.ExceptionsHandler;
import fr.nornetor.core.utils.Internet;
import fr.nornetor.core.utils.permissions.LocationPermissionsUtils;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.views.common.AnalyticsUtilsKt;
import fr.nornetor.views.events.ShowFragmentEvent;
import fr.nornetor.views.map.events.ShowItinerariesEvent;
import fr.nornetor.views.permissions.RequestPermissionsMainFragment_;
import fr.telronex.nornetor.analytics.AnalyticsTracker;
import fr.telronex.nornetor.analytics.Event;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@AndroidEntryPoint
public class MapMainSlidingFlyoverView extends Hilt_MapMainSlidingFlyoverView {

	/**
	 * Bike choice as shown on screen. It is derived from the builder's electric flag and bike
	 * type, not stored separately.
	 */
	public enum SelectedBikeType {
		REGULAR,
		SHARED,
		ELECTRIC;
	}

	/**
	 * Stays null until setItineraryRequest gets a non-null builder. Each method that reads it
	 * returns early while it is null, and the same reference is later sent out in
	 * ShowItinerariesEvent.
	 */
	protected ItineraryRequest.Builder requestBuilder;

	@Inject protected GeoLocationManager geoLocationManager;
	@Inject protected AccountRepository accountRepository;
	@Inject protected ItineraryClient itineraryClient;
	@Inject protected ToastManager toastManager;
	@Inject protected AnalyticsTracker analytics;

	/**
	 * The subclass assigns these once the layout is inflated. display dereferences them without
	 * null checks, so it must run after that binding.
	 */
	protected View viewBikeTypeRegular;
	protected ImageView imgBikeTypeRegular;
	protected TextView txtBikeTypeRegular;
	protected View viewBikeTypeElectric;
	protected ImageView imgBikeTypeElectric;
	protected TextView txtBikeTypeElectric;
	protected View viewBikeTypeShared;
	protected ImageView imgBikeTypeShared;
	protected TextView txtBikeTypeShared;

	protected TextView txtBikeType;
	
	public MapMainSlidingFlyoverView(Context context) {
		super(context);
	}
	
	public MapMainSlidingFlyoverView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public MapMainSlidingFlyoverView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	/**
	 * Returns early in the layout editor preview, where the request and injected services are
	 * absent.
	 */
	public void init() {
		if (isInEditMode()) {
			return;
		}
		
		// Display current state
		display();
	}
		
	/**
	 * Each button gets the blue tint, blue text and the selected background when it matches, and
	 * gray with the unselected background otherwise, so exactly one is highlighted. Example:
	 * electric flag true with bike type SHARED shows ELECTRIC.
	 */
	public void display() {

		// Null check
		if (requestBuilder == null) return;

		// Current bike type
		SelectedBikeType selectedBikeType = getSelectedBikeType(requestBuilder);

		// Colors
		int colorBlue = ContextCompat.getColor(uiContext, R.color.primary_main_blue);
		int colorGray = ContextCompat.getColor(uiContext, R.color.primary_very_dark_gray);

		// Regular
		tintImageView(imgBikeTypeRegular, selectedBikeType == SelectedBikeType.REGULAR ? colorBlue : colorGray);
		txtBikeTypeRegular.setTextColor(selectedBikeType == SelectedBikeType.REGULAR ? colorBlue : colorGray);
		viewBikeTypeRegular.setBackgroundResource(selectedBikeType == SelectedBikeType.REGULAR ? R.drawable.bg_button_bike_type_selected : R.drawable.bg_button_bike_type_unselected);

		// Electric
		tintImageView(imgBikeTypeElectric, selectedBikeType == SelectedBikeType.ELECTRIC ? colorBlue : colorGray);
		txtBikeTypeElectric.setTextColor(selectedBikeType == SelectedBikeType.ELECTRIC ? colorBlue : colorGray);
		viewBikeTypeElectric.setBackgroundResource(selectedBikeType == SelectedBikeType.ELECTRIC ? R.drawable.bg_button_bike_type_selected : R.drawable.bg_button_bike_type_unselected);

		// Shared
		tintImageView(imgBikeTypeShared, selectedBikeType == SelectedBikeType.SHARED ? colorBlue : colorGray);
		txtBikeTypeShared.setTextColor(selectedBikeType == SelectedBikeType.SHARED ? colorBlue : colorGray);
		viewBikeTypeShared.setBackgroundResource(selectedBikeType == SelectedBikeType.SHARED ? R.drawable.bg_button_bike_type_selected : R.drawable.bg_button_bike_type_unselected);
		
	}
	
	/**
	 * Clears the electric flag, sets type REGULAR and replaces the transport modes with BIKE
	 * alone, then redraws.
	 */
	public void selectRegularBike() {
		if (requestBuilder == null) return;
		requestBuilder.useElectricBike(false);
		requestBuilder.bikeType(ItineraryBikeType.REGULAR);
		List<TransportMode> transportModes = new ArrayList<>();
		transportModes.add(TransportMode.BIKE);
		requestBuilder.transportModes(transportModes);
		display();
	}
	
	/**
	 * Same as regular, except the type is SHARED and the modes are BIKE plus PEDESTRIAN.
	 */
	public void selectSharedBike() {
		if (requestBuilder == null) return;
		requestBuilder.useElectricBike(false);
		requestBuilder.bikeType(ItineraryBikeType.SHARED);
		List<TransportMode> transportModes = new ArrayList<>();
		transportModes.add(TransportMode.BIKE);
		transportModes.add(TransportMode.PEDESTRIAN);
		requestBuilder.transportModes(transportModes);
		display();
	}
	
	/**
	 * Electric is stored as type REGULAR with the electric flag set. getSelectedBikeType checks
	 * the flag first, so it still shows as ELECTRIC.
	 */
	public void selectElectricBike() {
		if (requestBuilder == null) return;
		requestBuilder.useElectricBike(true);
		requestBuilder.bikeType(ItineraryBikeType.REGULAR);
		List<TransportMode> transportModes = new ArrayList<>();
		transportModes.add(TransportMode.BIKE);
		requestBuilder.transportModes(transportModes);
		display();
	}

	/**
	 * Priority order: the electric flag wins, then a SHARED type. Anything else, including a null
	 * type, counts as REGULAR.
	 */
	public SelectedBikeType getSelectedBikeType(ItineraryRequest.Builder requestBuilder) {

		// Electric ?
		if (requestBuilder.isElectricBike()) {
			return SelectedBikeType.ELECTRIC;
		}

		// Shared ?
		ItineraryBikeType selectedItineraryBikeType = requestBuilder.getBikeType();
		if (selectedItineraryBikeType != null && selectedItineraryBikeType == ItineraryBikeType.SHARED) {
			return SelectedBikeType.SHARED;
		}

		return SelectedBikeType.REGULAR;
	}

	/**
	 * Replaces the tint list with a single color used for every view state.
	 */
	public void tintImageView(ImageView imageView, int color) {

		// Tint
		imageView.setImageTintList(ColorStateList.valueOf(color));
	}

	/**
	 * A null builder is ignored and the previous one is kept. User settings apply only when BIKE
	 * is available on the device and a connected user with parameters exists.
	 */
	public void setItineraryRequest(ItineraryRequest.Builder requestBuilder) {
		
		if (requestBuilder == null) return;
		this.requestBuilder = requestBuilder;
		
		// Bike ability compatible ?
		if (AvailableTransportModes.isAvailable(appContext, TransportMode.BIKE)) {
			
			// User preferences if connected
			if (accountRepository.isAvailable()
			&& accountRepository.isUserConnected()
			&& accountRepository.getUser() != null) {
				
				// Get current user
				User currentUser = accountRepository.getUser();
				// The saved bike type overwrites the builder's, and the profile is forced to
				// MEDIAN. If the user has an electric bike, selectElectricBike then resets the
				// type to REGULAR and the modes to BIKE. For example, a saved SHARED type with an
				// electric bike ends as electric with BIKE only.
				if (currentUser.getParameters() != null) {
					// Parameter type
					this.requestBuilder.bikeType(currentUser.getParameters().getBikeType());
					// MEDIAN bike profil
					this.requestBuilder.bikeProfile(ItineraryBikeProfile.MEDIAN);
					// Electric bike
					if (currentUser.getParameters().hasElectricBike()) {
						selectElectricBike();
					}
				}
			}
		}
		
		// Display
		display();
		
	}
	
	/**
	 * The internet check comes before the builder null check, so the dialog appears even when no
	 * request is set.
	 */
	public void calculateItineraries() {
		
		// Not connected
		if (!Internet.isAvailable(appContext)) {
			Dialogs.notifyInternetNeeded(uiContext);
			return;
		}
		
		// Missing params
		if (requestBuilder == null) return;
		
		// Resolve waypoints set to the current location
		for (Waypoint waypoint : requestBuilder.getWaypoints()) {
			// Current-location waypoints are updated in place with the latest fix. The loop stops
			// at the first waypoint that needs permissions or has no fix; earlier waypoints keep
			// the coordinates already written.
			if (WaypointExtensionsKt.isCurrentLocation(waypoint, appContext)) {
				if (LocationPermissionsUtils.isMissingPermission(appContext)) {
					bus.post(new ShowFragmentEvent(RequestPermissionsMainFragment_.builder().requestPermissions(LocationPermissionsUtils.getMissingPermissions(appContext)).build()));
					return;
				} else if (geoLocationManager.hasGeoLocation()) {
					GeoPoint currentGeoPoint = geoLocationManager.getCurrentLocationAsGeoPoint();
					waypoint.setLatitude(currentGeoPoint.getLatitude());
					waypoint.setLongitude(currentGeoPoint.getLongitude());
				} else {
					toastManager.warn(R.string.device_gps_alert_locationUnknown_description);
					return;
				}
			}
		}

		// ----------------------------------------------
		// Launching itinerary calculation
		// ----------------------------------------------

		// Display loader
		displayLoader();

		// Force energy if not set
		if (!requestBuilder.hasEnergy()) {
			// Sets energy to true only when the builder has none, and keeps the returned builder
			// as the field.
			requestBuilder = requestBuilder.energy(true);
		}

		// Send all modes allowed on the device
		if (requestBuilder.needTransportModes()) {
			// Only when the builder reports it needs modes does it get the device's whole allowed
			// set. Modes chosen through the select methods are kept otherwise.
			requestBuilder = requestBuilder.transportModes(AvailableTransportModes.getAllowedTransportModes(appContext));
		}
		
		// Build request
		final ItineraryRequest request;
		// If building fails, the loader shown just before must be hidden here, or it would stay on
		// screen.
		try {
			request = requestBuilder.build();
		} catch (RequestBuilderException e) {
			ExceptionsHandler.handle(e);
			hideLoader();
			return;
		}

		// Check if user asked for shared bike
		final boolean userAskedForSharedBike = requestBuilder.getBikeType() != null && requestBuilder.getBikeType().equals(ItineraryBikeType.SHARED);

		// Load itineraries
		itineraryClient.loadItineraries(request, new ItineraryListCallback() {
			// userAskedForSharedBike and request were captured before the asynchronous call, so
			// later edits to the builder do not change what is compared or reported here.
			@Override public void success(List<Itinerary> itineraries) {

				// Send event
				AnalyticsUtilsKt.sendItineraryCalculatedEventFromItineraryRequest(analytics, request, Event.ItineraryCategory.Itinerary);

				// User asked for a shared bike but the itinerary did not have any: notify user
				if (userAskedForSharedBike && !itineraries.isEmpty() && itineraries.get(0).getBikeType() != ItineraryBikeType.SHARED) {
					// Only the first itinerary's bike type is checked. An empty result list shows
					// no toast.
					toastManager.show(appContext.getString(R.string.itinerary_feedback_noBikeStation), Toast.LENGTH_LONG);
				}

				// Bus
				bus.post(new ShowItinerariesEvent(itineraries, requestBuilder));

				// Dismiss loader
				hideLoader();
			}

			// On failure the error text goes into txtBikeType, and no event is posted.
			@Override public void failure() {

				// Failure : display error message
				displayError();

				// Dismiss loader
				hideLoader();
			}
		});

	}
	
	/**
	 * Stores the dialog in the inherited loader field, which hideLoader later dismisses. Errors
	 * are routed to ExceptionsHandler instead of being thrown.
	 */
	public void displayLoader() {
		try {
			loader = Dialogs.loader(uiContext);
		} catch (Exception e) {
			ExceptionsHandler.handle(e);
		}
	}

	public void displayError() {
		try {
			txtBikeType.setText(appContext.getString(R.string.common_error_unknown));
		} catch (Exception e) {
			ExceptionsHandler.handle(e);
		}
	}
	
	@Override
	public void hideLoader() {
		Dialogs.dismiss(loader);
	}
	
}
