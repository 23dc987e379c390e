/*
 * Shows the user's favorite itineraries in a swipe-to-refresh list, with a placeholder when there
 * are none. Loading has two stages: refreshFavorites asks the remote saved-itinerary source for
 * the user's itineraries when the network is up. displayFavorites then reads favorites from the
 * local source on a background AsyncTask and binds the resulting adapter to the list. The adapter
 * reports row and menu clicks back through FavoriteItineraryActionsCallback, and edits and
 * removals go to the remote source before refreshFavorites runs again. The three layout fields are
 * not assigned in this class and must be set before init runs, and any pending load is cancelled
 * when the view leaves the window.
 */
package fr.nornetor.views.favorites;

import android.Manifest;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.appcompat.widget.PopupMenu;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.common.webservices.ClientFailure;
import fr.nornetor.core.common.webservices.FileDownloadManager;
import fr.nornetor.core.common.webservices.NornetorCallback;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.itinerary.SavedItinerary;
import fr.nornetor.core.itinerary.repositories.datasources.local.LocalSavedItineraryDataSource;
import fr.nornetor.core.itinerary.repositories.datasources.remote.RemoteSavedItineraryDataSource;
import fr.nornetor.core.utils.Dialogs;
import fr.nornetor.core.utils.ExceptionsHandler;
import fr.nornetor.core.utils.Internet;
import fr.nornetor.core.utils.Strings;
import fr.nornetor.core.utils.permissions.PermissionsUtils;
import fr.nornetor.injects.base.BaseFrameLayout;
import fr.nornetor.views.common.AsyncTaskExtensionsKt;
import fr.nornetor.views.common.events.RequestPermissionEvent;
import fr.nornetor.views.events.ShowFragmentEvent;
import fr.nornetor.views.events.ShowRootFragmentEvent;
import fr.nornetor.views.favorites.adapters.FavoriteItineriesAdapter;
import fr.nornetor.views.itinerary.SavedItineraryWeatherAlertsFragment;
import fr.nornetor.views.itinerary.SavedItineraryWeatherAlertsFragment_;
import fr.nornetor.views.map.events.ShowSavedItineraryEvent;

import java.lang.ref.WeakReference;
import java.util.List;

import javax.inject.Inject;

@AndroidEntryPoint
public class FavoriteItinerariesPageView extends Hilt_FavoriteItinerariesPageView implements FavoriteItineriesAdapter.FavoriteItineraryActionsCallback {

	/**
	 * Loads favorites off the main thread and binds them. It holds the page only through a weak
	 * reference, so a pending task does not keep a detached view alive, and each stage re-reads
	 * the reference and does nothing once it is cleared.
	 */
	public static class LoadFavoritesItinerariesAsyncTask extends AsyncTask<String, Void, FavoriteItineriesAdapter> {

		public final WeakReference viewReference;

		public LoadFavoritesItinerariesAsyncTask(FavoriteItinerariesPageView view) {
			viewReference = new WeakReference<>(view);
		}

		@Override
		public void onPreExecute() {
			super.onPreExecute();
			FavoriteItinerariesPageView view = (FavoriteItinerariesPageView) viewReference.get();
			if (view != null) {
				view.setAsRefreshing(true);
			}
		}

		@Override
		public FavoriteItineriesAdapter doInBackground(String... voids) {
			// Runs on a pool thread, so both the local read and the adapter construction stay off
			// the main thread.
			FavoriteItinerariesPageView view = (FavoriteItinerariesPageView) viewReference.get();
			if (view != null) {
				List<SavedItinerary> itineraries = view.localSavedItineraryDataSource.allFavorites();
				return new FavoriteItineriesAdapter(view.uiContext, view, itineraries);
			}
			// Null only when the view has already been collected, and a cleared reference stays
			// cleared, so onPostExecute then has no view to update either.
			return null;
		}

		@Override
		public void onProgressUpdate(Void... progress) {
		}

		@Override
		public void onPostExecute(FavoriteItineriesAdapter adapter) {
			FavoriteItinerariesPageView view = (FavoriteItinerariesPageView) viewReference.get();
			if (view != null) {
				view.setAsRefreshing(false);
				// A null adapter leaves whatever list is already bound in place.
				if (adapter != null) {
					view.lstFavoriteItineraries.setAdapter(adapter);
					adapter.notifyDataSetChanged();
				}
				// The placeholder shows for a null or empty adapter: with 0 favorites it is
				// VISIBLE, and with 3 it is GONE.
				view.layPlaceholder.setVisibility(adapter == null || adapter.getCount() == 0 ? VISIBLE : GONE);
			}
		}
	}

	/**
	 * Set by FavoriteItinerariesPageView_MembersInjector.injectMembers.
	 */
	@Inject
	protected AccountRepository accountRepository;
	@Inject
	protected GeoLocationManager geoLocationManager;
	@Inject
	protected LocalSavedItineraryDataSource localSavedItineraryDataSource;
	@Inject
	protected RemoteSavedItineraryDataSource remoteSavedItineraryDataSource;
	@Inject
	protected FileDownloadManager fileDownloadManager;
	/**
	 * Looked up from the layout in FavoriteItinerariesPageView_.onViewChanged and null until then,
	 * so init and setAsRefreshing must not run earlier.
	 */
	protected ViewGroup layPlaceholder;
	protected SwipeRefreshLayout layFavoriteItinerariesRefresh;
	protected ListView lstFavoriteItineraries;

	/**
	 * The latest load task, or null before the first display. cancelDisplay cancels it before it
	 * is replaced and when the view detaches.
	 */
	public LoadFavoritesItinerariesAsyncTask refreshTask = null;

	public FavoriteItinerariesPageView(Context context) {
		super(context);
	}

	public FavoriteItinerariesPageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FavoriteItinerariesPageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * A swipe reuses refreshFavorites. If favorites are already stored locally, they are shown
	 * right away without a network call; otherwise a remote load runs first.
	 */
	public void init() {
		layFavoriteItinerariesRefresh.setOnRefreshListener(this::refreshFavorites);
		if (localSavedItineraryDataSource.hasFavorites()) {
			displayFavorites();
		} else {
			refreshFavorites();
		}
	}

	public void refreshFavorites() {
		// The spinner turned on here is turned off either by the load task's onPostExecute or by
		// the failure branch below.
		setAsRefreshing(true);
		if (Internet.isAvailable(appContext)) {
			remoteSavedItineraryDataSource.loadUserRelated(new NornetorCallback<List<SavedItinerary>>() {
				@Override
				public void onSuccess(List<SavedItinerary> result) {
					// The returned list is not used. The display reads favorites back from the
					// local source.
					displayFavorites();
				}

				@Override
				public void onFailure(ClientFailure failure) {
					ExceptionsHandler.handle(
							new RuntimeException("Saved itinerary type error : " + failure.getMessage()));
					// On failure the current list stays as it is, and only the spinner stops.
					setAsRefreshing(false);
				}
			});
		} else {
			// Without a network, the favorites already stored locally are shown.
			displayFavorites();
		}
	}

	public void displayFavorites() {
		// The previous task is cancelled before a new one is created, so refreshTask refers to at
		// most one load.
		cancelDisplay();
		refreshTask = new LoadFavoritesItinerariesAsyncTask(FavoriteItinerariesPageView.this);
		// THREAD_POOL_EXECUTOR lets this load run alongside other AsyncTasks instead of waiting in
		// the serial default executor.
		refreshTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	public void cancelDisplay() {
		AsyncTaskExtensionsKt.cancel(refreshTask);
	}

	@Override
	public void onMenuClicked(View v, String itineraryId) {
		// The itinerary is looked up again by id. An id that is no longer in the local source
		// shows no menu.
		SavedItinerary itinerary = localSavedItineraryDataSource.get(itineraryId);
		if (itinerary != null) {
			PopupMenu popupMenu = new PopupMenu(uiContext, v);
			popupMenu.getMenuInflater().inflate(R.menu.menu_favorite_itinerary, popupMenu.getMenu());
			popupMenu.setOnMenuItemClickListener(item -> {
                // Each handled item returns true to consume the click. Any other id falls through
                // to return false.
                switch (item.getItemId()) {
					case R.id.itmEdit:
						editFavorite(itinerary);
						return true;
					case R.id.itmDownloadAsGpx:
						downloadAsGpx(itinerary);
						return true;
					case R.id.itmWeatherAlerts:
						weatherAlerts(itinerary);
						return true;
					case R.id.itmDelete:
						removeFavorite(itinerary);
						return true;
					default:
				}
                return false;
			});
			popupMenu.show();
		}
	}

	@Override
	public void onItinerarySelected(String itineraryId) {
		SavedItinerary itinerary = localSavedItineraryDataSource.get(itineraryId);
		if (itinerary == null) {
			return;
		}
		// The event carries a callback that posts ShowSavedItineraryEvent, so showing this
		// itinerary is left to whoever handles the root-fragment event.
		bus.post(new ShowRootFragmentEvent(() -> bus.post(new ShowSavedItineraryEvent(itinerary.getItinerary()))));
	}

	public final void weatherAlerts(SavedItinerary itinerary) {
		// Weather alerts need the network, so when offline the user is told and no fragment opens.
		if (!Internet.isAvailable(appContext)) {
			Dialogs.notifyInternetNeeded(uiContext);
			return;
		}
		SavedItineraryWeatherAlertsFragment itineraryWAFragment = SavedItineraryWeatherAlertsFragment_.builder().build();
		itineraryWAFragment.setSavedItinerary(itinerary);
		bus.post(new ShowFragmentEvent(itineraryWAFragment));
	}

	public void downloadAsGpx(SavedItinerary savedItinerary) {
		try {
			// Up to Android 9, when the permission is missing, a request is posted and the method
			// returns. The download does not resume by itself, so the user has to choose it again.
			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P && !PermissionsUtils.hasPermissions(appContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
				bus.post(new RequestPermissionEvent(Manifest.permission.WRITE_EXTERNAL_STORAGE));
				return;
			}
			// This check comes after the permission step, so a null itinerary can still trigger a
			// permission request.
			if (savedItinerary == null) {
				return;
			}
			fileDownloadManager.downloadSavedItineraryGpx(savedItinerary);
		} catch (Exception e) {
			// Any failure while starting the download is reported here instead of reaching the
			// menu listener.
			ExceptionsHandler.handle(e);
		}
	}

	public final void removeFavorite(SavedItinerary itinerary) {
		// The removal is sent only to the remote source. On success, the list is rebuilt through
		// refreshFavorites.
		setAsRefreshing(true);
		remoteSavedItineraryDataSource.remove(itinerary, new NornetorCallback<SavedItinerary>() {
			@Override
			public void onSuccess(SavedItinerary result) {
				refreshFavorites();
			}

			@Override
			public void onFailure(ClientFailure failure) {
				setAsRefreshing(false);
				ExceptionsHandler.handle(failure.toException());
				displayToast(appContext.getString(R.string.common_error_unknown));
			}
		});
	}

	public final void editFavorite(SavedItinerary itinerary) {
		Dialogs.input(uiContext,
				appContext.getString(R.string.itinerary_save),
				itinerary.getDescription(),
				appContext.getString(R.string.common_hint_enterTitle),
				"",
				appContext.getString(R.string.common_action_validate),
				newDescription -> {
					// A null or empty title is dropped without notice, and no request is sent.
					if (Strings.isNullOrEmpty(newDescription)) {
						return;
					}
					setAsRefreshing(true);
					// The saved id and the computed route id are both sent with the new text.
					remoteSavedItineraryDataSource.updateDescription(itinerary.getId(),
							itinerary.getComputedRoutedId(),
							newDescription,
							new NornetorCallback<SavedItinerary>() {
								@Override
								public void onSuccess(SavedItinerary result) {
									refreshFavorites();
								}

								@Override
								public void onFailure(ClientFailure failure) {
									setAsRefreshing(false);
									ExceptionsHandler.handle(failure.toException());
									toastManager.error(R.string.common_error_unknown);
								}
							});
				});
	}

	public void setAsRefreshing(boolean value) {
		// This touches a widget, so it has to run on the main thread. FavoriteItinerariesPageView_
		// overrides it to move calls there.
		layFavoriteItinerariesRefresh.setRefreshing(value);
	}

	@Override
	public void onDetachedFromWindow() {
		// Cancelled before detaching, so the load does not go on to bind a list that is leaving
		// the window.
		cancelDisplay();
		super.onDetachedFromWindow();
	}
}
