/*
 * Sliding panel that shows one itinerary: its header, elevation profile and a "via" line, with
 * buttons for favourites, sharing, problem reports and GPX download. setItinerary stores the
 * itinerary, looks up its locally saved counterpart and calls display(), which fills the sub-views
 * only once they are bound. The favourite button either removes the saved copy remotely or saves
 * the itinerary under a title the user enters. After a save, the user is offered weather alerts
 * for it. All callbacks share itinerary and savedItinerary, and reset() clears both.
 */
package fr.nornetor.views.map;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.Button;

import com.google.android.material.button.MaterialButton;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.common.webservices.ClientFailure;
import fr.nornetor.core.common.webservices.FileDownloadManager;
import fr.nornetor.core.common.webservices.NornetorCallback;
import fr.nornetor.core.itinerary.Itinerary;
import fr.nornetor.core.itinerary.SavedItinerary;
import fr.nornetor.core.itinerary.repositories.SavedItineraryRepository;
import fr.nornetor.core.itinerary.repositories.datasources.local.LocalSavedItineraryDataSource;
import fr.nornetor.core.itinerary.repositories.datasources.remote.RemoteItineraryFeedbackDataSource;
import fr.nornetor.core.itinerary.repositories.datasources.remote.RemoteSavedItineraryDataSource;
import fr.nornetor.core.utils.Dialogs;
import fr.nornetor.core.utils.ExceptionsHandler;
import fr.nornetor.core.utils.Internet;
import fr.nornetor.core.utils.SocialUtils;
import fr.nornetor.core.utils.Strings;
import fr.nornetor.core.utils.permissions.PermissionsUtils;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.views.common.events.RequestPermissionEvent;
import fr.nornetor.views.events.ShowFragmentEvent;
import fr.nornetor.views.itinerary.SavedItineraryWeatherAlertsFragment;
import fr.nornetor.views.itinerary.SavedItineraryWeatherAlertsFragment_;
import fr.nornetor.views.map.slideupviews.SlideUpElevationView;
import fr.nornetor.views.map.slideupviews.SlideUpItineraryHeaderView;
import fr.nornetor.views.map.slideupviews.SlideUpSecondaryInformationListView;
import fr.telronex.nornetor.analytics.AnalyticsTracker;

import javax.inject.Inject;

@AndroidEntryPoint
public class MapMainSlidingItineraryView extends Hilt_MapMainSlidingItineraryView {

	/* State */

	/*
	 * ============================ State ============================
	 */

	public boolean isGeneratedLoop = false;

	/* UI */

	/*
	 * ============================ UI ============================
	 */

	protected SlideUpItineraryHeaderView viewHeader;

	protected SlideUpSecondaryInformationListView viewSecondaryInformations;

	protected SlideUpElevationView viewElevations;

	protected Button btnShare;

	protected MaterialButton btnAddFavorite;





	/* Members */

	/*
	 * ============================ Members ============================
	 */

	public Itinerary      itinerary;
	/**
	 * Saved copy of the current itinerary, or null when it is not saved. It decides the favourite
	 * button's icon and text, and whether a click removes the itinerary or saves it.
	 */
	public SavedItinerary savedItinerary;

	@Inject
	protected AccountRepository accountRepository;

	@Inject
	protected FileDownloadManager fileDownloadManager;

	/* Injection */

		@Inject
		protected AnalyticsTracker analytics;

		@Inject
		protected LocalSavedItineraryDataSource localSavedItineraryDataSource;

		@Inject
	protected RemoteItineraryFeedbackDataSource remoteItineraryFeedbackDataSource;

	@Inject
	protected SavedItineraryRepository savedItineraryRepository;

	@Inject
	protected RemoteSavedItineraryDataSource remoteSavedItineraryDataSource;

	/**
	 * Read in setItinerary: the local saved-itinerary lookup is only consulted once the
	 * "base_data_loaded" flag is true.
	 */
	@Inject
	protected SharedPreferencesRepository prefs;

	/* Constructors */

	/*
	 * ============================ Constructors ============================
	 */

	public MapMainSlidingItineraryView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/* Lifecycle */

	/*
	 * ============================ Lifecycle ============================
	 */

	public void init() {
		if (!isInEditMode()) {
			display();
		}
	}

	/* UI */

	/*
	 * ============================ UI ============================
	 */

	/**
	 * Refresh the views content according to the current itinerary
	 **/
	public void display() {
		try {
			// Before the layout is bound viewHeader is null, so earlier calls do nothing; init()
			// calls display() again once the views are bound.
			if (null == viewHeader || null == itinerary) {
				return;
			}

			/* Header */
			if (isGeneratedLoop) {
				// Loop itineraries use the header's loop presentation, and the same flag is passed
				// on to the elevation view.
				viewHeader.setGeneratedLoop(itinerary);
			}
			else {
				viewHeader.setItinerary(itinerary);
			}

			/* View Elevations */
			viewElevations.setItinerary(itinerary, isGeneratedLoop);

			/* Secondary information */
			viewSecondaryInformations.clear();

			/* Via Madrid : Main description of the itinerary */
			if (!Strings.isNullOrEmpty(itinerary.getMainDirections())) {
				// For example, main directions "Lyon" produce the itinerary_via string, then a
				// space, then "Lyon".
				String titreMainDirections = appContext.getString(R.string.itinerary_via) + " " + itinerary.getMainDirections();
				viewSecondaryInformations.addSecondaryInformation(R.drawable.ic_info, R.color.primary_very_dark_gray, titreMainDirections, R.color.primary_very_dark_gray, Boolean.FALSE, null);
				// The list was cleared above and is redisplayed only here, when the via entry has
				// been added.
				viewSecondaryInformations.display();
			}

			/* Add to favorite */
			if (savedItinerary != null) {
				// Saved: the button shows the favourite state, and a click will remove the saved
				// copy.
				btnAddFavorite.setIconResource(R.drawable.ic_ride_favorite);
				btnAddFavorite.setText(R.string.common_search_favorites);
			}
			else {
				btnAddFavorite.setIconResource(R.drawable.ic_ride_favorite_add);
				btnAddFavorite.setText(R.string.common_action_add_to_favorites);
			}
		} catch (final Exception e) {
			// A failure while filling the views goes to ExceptionsHandler instead of propagating
			// to the caller.
			ExceptionsHandler.handle(e);
		}
	}

	/* Callbacks */

	/*
	 * ============================ Callbacks ============================
	 */

	public void onFavoriteClicked() {
		// Check network
		if (!Internet.isAvailable(appContext)) {
			// Both checks return before any remote call: without a network a notice is shown, and
			// a signed-out user is told an account is needed.
			Dialogs.notifyInternetNeeded(uiContext);
			return;
		}

		// Check user
		if (!accountRepository.isUserConnected()) {
			Dialogs.notifyAccountNeeded(uiContext, bus);
			return;
		}

		// Check saved itinerary
		if (savedItinerary != null) {
			// Already saved, so the click removes it remotely. On success the state is cleared and
			// display() returns the button to its add state.
			remoteSavedItineraryDataSource.remove(savedItinerary, new NornetorCallback<SavedItinerary>() {
				@Override
				public void onSuccess(SavedItinerary _savedItinerary) {
					savedItinerary = null;
					display();
				}

				@Override
				public void onFailure(final ClientFailure failure) {
					// On failure savedItinerary stays as it was and only an error toast is shown.
					toastManager.error(R.string.common_error_unknown);
				}
			});
		}
		else {
			// Save the itinerary
			Dialogs.input(uiContext,
				appContext.getString(R.string.itinerary_save), "",
				appContext.getString(R.string.common_hint_enterTitle), "", appContext.getString(R.string.common_action_validate), (title) -> {
					/* Check title */
					if (!Strings.isNullOrEmpty(title) && itinerary != null) {
						// Reached only with a non-empty title while an itinerary is still set;
						// otherwise the dialog result is dropped without feedback. The itinerary
						// id, title and waypoints are sent together.
						remoteSavedItineraryDataSource.save(itinerary.getId(), title, itinerary.getWaypoints(), new NornetorCallback<SavedItinerary>() {
							@Override
							public void onSuccess(SavedItinerary _savedItinerary) {
								savedItinerary = _savedItinerary;
								display();
								// Runs after display(), so the button already shows the saved
								// state when the weather-alert prompt appears.
								displayItineraryHasBeenSaved();
							}

							@Override
							public void onFailure(final ClientFailure failure) {
								toastManager.error(R.string.common_error_unknown);
							}
						});
					}
				});
		}
	}

	public void onShareItineraryClicked() {
		SocialUtils.launchShareItinerary(uiContext, itinerary, analytics);
	}














	public void onReportProblemClicked() {
		// Reads itinerary.getId(), so an itinerary has to be set before this button is used.
		Dialogs.showItineraryFeedback(uiContext, itinerary.getId(), remoteItineraryFeedbackDataSource, accountRepository, toastManager);
	}

	public void onDownloadGPXClicked() {
		downloadAsGpx();
	}

	/* Public */

	/*
	 * ============================ Public ============================
	 */

	/**
	 * Sets the client's itinerary and displays its content
	 * 
	 * @param itinerary : {@link Itinerary} that will be displayed;
	 */
	public void setItinerary(final Itinerary itinerary, final boolean isGeneratedLoop) {
		this.itinerary = itinerary;
		this.isGeneratedLoop = isGeneratedLoop;

		// With a null itinerary the method returns before display(), so savedItinerary and the
		// displayed content keep their previous values.
		if (itinerary == null) {
			return;
		}

		// Update the saved itinerary
		if (prefs.getBoolean("base_data_loaded") && localSavedItineraryDataSource.exist(itinerary.getId())) {
			// Both conditions must hold. Otherwise the itinerary counts as not saved and
			// savedItinerary becomes null.
			savedItinerary = localSavedItineraryDataSource.get(itinerary.getId(), true);
		}
		else {
			savedItinerary = null;
		}

		display();
	}

	/** Download the gpx of the {@link #itinerary}. */
	public void downloadAsGpx() {
		try {

			// Check if the itinerary is null
			if (itinerary == null) {
				return;
			}

			// Check if the user has the correct provisions. Asks for write in the external storage
			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P && !PermissionsUtils.hasPermissions(appContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
				// On Android 9 (API 28) and below, the download only proceeds when this permission
				// is held. Without it, a permission request is posted on the bus and this call
				// downloads nothing.
				bus.post(new RequestPermissionEvent(Manifest.permission.WRITE_EXTERNAL_STORAGE));
			}
			else {
				// From Android 10 on, the download starts without any permission check.
				fileDownloadManager.downloadItineraryGpx(itinerary);
			}
		} catch (final Exception e) {
			ExceptionsHandler.handle(e);
		}
	}

	/**
	 * Sets the client's itinerary and displays its content
	 * 
	 * @param itinerary: {@link Itinerary} that will be displayed;
	 */
	public void setItinerary(final Itinerary itinerary) {
		// Delegates with isGeneratedLoop false; setGeneratedLoop passes true instead.
		setItinerary(itinerary, false);
	}

	/**
	 * Sets an itinerary generated from loop feature and displays its content
	 * 
	 * @param itinerary: {@link Itinerary} that will be displayed;
	 */
	public void setGeneratedLoop(final Itinerary itinerary) {
		setItinerary(itinerary, true);
	}

	/** Resets the view content and elements status */
	public void reset() {

		/* Itinerary */
		itinerary = null;
		// isGeneratedLoop and the favourite button are left unchanged; the next setItinerary and
		// display() set them again.
		savedItinerary = null;

		/* Header */
		if (viewHeader != null) {
			// Each sub-view is reset only when it is bound, so reset() can be called before
			// inflation.
			viewHeader.reset();
		}

		/* Graph */
		if (viewElevations != null) {
			viewElevations.reset();
		}

		/* Secondary information */
		if (viewSecondaryInformations != null) {
			viewSecondaryInformations.reset();
		}
	}

	public void displayItineraryHasBeenSaved() {
		Dialogs.ask(uiContext,
			appContext.getString(R.string.weather_hint_savedItineraryForecast_create),
			(view) -> {
					// The fragment gets savedItinerary as it is when the user confirms, not as it
					// was when the prompt opened.
					final SavedItineraryWeatherAlertsFragment fragment = SavedItineraryWeatherAlertsFragment_.builder()
					.build();
				fragment.setSavedItinerary(savedItinerary);
					// Showing the fragment is left to whatever handles ShowFragmentEvent on the
					// bus.
					bus.post(new ShowFragmentEvent(fragment));
			});
	}
}
