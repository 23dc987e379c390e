/*
 * Shows a weather forecast in a dialog on the map, either along a route or at the device's current
 * location. State is set first: setItinerary stores route geometry plus any locally stored saved
 * copy, and setAsForecast builds a one-point geometry from the current location. showWeather then
 * opens the dialog and picks its incentive banner from that state. It either renders a cached
 * WeatherOnRoute or requests one, and displayWeather fills the dialog. Saving a live itinerary
 * through saveItinerary stores the returned SavedItinerary, so later dialogs offer weather alerts
 * instead of saving.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.common.AppFeature;
import fr.nornetor.core.common.webservices.ClientFailure;
import fr.nornetor.core.common.webservices.NornetorCallback;
import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.itinerary.Itinerary;
import fr.nornetor.core.itinerary.SavedItinerary;
import fr.nornetor.core.itinerary.extensions.GeometryEncoder;
import fr.nornetor.core.itinerary.repositories.SavedItineraryRepository;
import fr.nornetor.core.itinerary.repositories.datasources.local.LocalSavedItineraryDataSource;
import fr.nornetor.core.itinerary.repositories.datasources.remote.RemoteSavedItineraryDataSource;
import fr.nornetor.core.remoteconfig.RemoteConfigManager;
import fr.nornetor.core.utils.Dialogs;
import fr.nornetor.core.utils.ExceptionsHandler;
import fr.nornetor.core.utils.Internet;
import fr.nornetor.core.utils.Strings;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.core.weather.WeatherOnRoute;
import fr.nornetor.core.weather.WeatherOnRouteRequest;
import fr.nornetor.core.weather.repositories.datasources.remote.RemoteWeatherDataSource;
import fr.nornetor.views.events.ShowFragmentEvent;
import fr.nornetor.views.itinerary.SavedItineraryWeatherAlertsFragment;
import fr.nornetor.views.itinerary.SavedItineraryWeatherAlertsFragment_;
import fr.telronex.nornetor.analytics.AnalyticsTracker;
import fr.telronex.nornetor.analytics.ScreenView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Map overlay view whose dependencies are field-injected; its layout binding and the thread
 * dispatch of its public methods are handled by MapWeatherView_.
 */
@AndroidEntryPoint
public class MapWeatherView extends Hilt_MapWeatherView {

  @Inject protected SharedPreferencesRepository prefs;
  @Inject protected SavedItineraryRepository savedItineraryRepository;
  @Inject protected LocalSavedItineraryDataSource localSavedItineraryDataSource;
  @Inject protected RemoteWeatherDataSource remoteWeatherDataSource;
  @Inject protected AccountRepository accountRepository;
  @Inject protected GeoLocationManager geoLocationManager;
  @Inject protected RemoteSavedItineraryDataSource remoteSavedItineraryDataSource;
  @Inject protected RemoteConfigManager remoteConfigManager;
  @Inject protected AnalyticsTracker analytics;

  /**
   * The open weather dialog, or null. The dismiss listener clears it, so displayWeather ignores
   * any response that arrives after the dialog is closed.
   */
  protected AlertDialog alertDialog;
  protected Itinerary itinerary;
  protected SavedItinerary savedItinerary;
  /**
   * A previously fetched forecast. When it is non-null, showWeather renders it directly instead of
   * sending a request; setAsForecast clears it.
   */
  protected WeatherOnRoute weatherOnRoute;
  /**
   * Encoded geometry sent in the weather request: the first section of the itinerary, or a single
   * point at the current location. While it is null, showWeather opens no dialog.
   */
  protected String currentGeometry;

  /**
   * True from just before the dialog is shown until it is dismissed. It turns repeated showWeather
   * calls into no-ops, so taps cannot stack dialogs.
   */
  protected boolean isDisplayingPopup;

  /**
   * Bound from the inflated layout in MapWeatherView_.onViewChanged. setItinerary and
   * setAsForecast make it visible, so they depend on that binding having happened.
   */
  protected FrameLayout layManulWeatherFetch;

  public MapWeatherView(Context context) {
    super(context);
  }

  public MapWeatherView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public MapWeatherView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
  }

  /**
   * Called once views are bound; it returns immediately in the layout editor preview.
   */
  public void init() {
    if (isInEditMode()) return;
  }

  public void showWeather() {
    // Prevents a second dialog from opening while one is showing.
    if (this.isDisplayingPopup) {
      return;
    }

    // With no state set yet, falls back to a local forecast. If the device has no location,
    // currentGeometry stays null, the block below is skipped and nothing opens.
    if (this.itinerary == null && this.savedItinerary == null && this.currentGeometry == null) {
      // Default to forecast
      setAsForecast();
    }

    if (this.currentGeometry != null) {
      final WeatherOnRouteRequest request = new WeatherOnRouteRequest();

      request.setGeometry(this.currentGeometry);

      // Set before the dialog appears. The dismiss listener clears it together with alertDialog,
      // which lets the next call open a fresh dialog.
      this.isDisplayingPopup = true;

      this.alertDialog =
          new MaterialAlertDialogBuilder(this.uiContext)
              .setView(R.layout.dlg_weather_on_map)
              .setOnDismissListener(
                  dialog -> {
                    this.isDisplayingPopup = false;
                    this.alertDialog = null;
                  })
              .create();
      this.alertDialog.show();

      this.analytics.screenView(new ScreenView.WeatherForecast());

      // Close button
      ImageButton btnClose = this.alertDialog.findViewById(R.id.btnClose);

      // Views are looked up only after show(), once the dialog's content has been installed;
      // looking them up earlier would return null.
      btnClose.setOnClickListener(v -> Dialogs.dismiss(this.alertDialog));

      // Title
      TextView txtTitle = this.alertDialog.findViewById(R.id.txtWeatherTitle);

      // The title reads as an itinerary forecast whenever either itinerary field is set, and as a
      // local forecast otherwise. displayWeather later replaces it with the summary or a failure
      // message.
      txtTitle.setText(
          this.savedItinerary != null || this.itinerary != null
              ? R.string.weather_itineraryForecast_title
              : R.string.weather_localForecast_title);

      // Weather alerts
      ConstraintLayout layIncentive = this.alertDialog.findViewById(R.id.layIncentive);
      TextView txtIncentive = this.alertDialog.findViewById(R.id.txtIncentive);

      // Three cases: a saved itinerary offers weather alerts, a live unsaved itinerary offers
      // saving, and a plain location forecast hides the banner.
      if (this.savedItinerary != null) {
        // The current itinerary has been saved, allow user to setup weather alerts
        layIncentive.setVisibility(View.VISIBLE);

        txtIncentive.setText(R.string.weather_hint_savedItinerary_create);

        layIncentive.setOnClickListener(
            v -> {
              // Alerts need a network connection; without one the user is told so and nothing else
              // happens.
              if (!Internet.isAvailable(this.appContext)) {
                Dialogs.notifyInternetNeeded(this.uiContext);
                return;
              }

              // Signed-in users go straight to alerts. Others get the account prompt, whose
              // callback opens alerts with whatever savedItinerary holds at that moment.
              if (this.accountRepository.isUserConnected()) {
                displaySavedItineraryWeatherAlerts(this.savedItinerary);
              } else {
                Dialogs.notifyAccountNeeded(
                    this.uiContext,
                    this.bus,
                    option -> displaySavedItineraryWeatherAlerts(this.savedItinerary));
              }
            });
      } else if (this.itinerary != null) {
        // Live itinerary, allow user to save it
        layIncentive.setVisibility(View.VISIBLE);

        txtIncentive.setText(R.string.weather_hint_savedItineraryForecast);

        layIncentive.setOnClickListener(
            v -> {
              // Saving also requires an account. This path has no connectivity check, so a failed
              // request shows up through saveItinerary's failure toast.
              if (this.accountRepository.isUserConnected()) {
                saveItinerary(this.itinerary);
              } else {
                Dialogs.notifyAccountNeeded(
                    this.uiContext,
                    this.bus,
                    option -> {
                      saveItinerary(this.itinerary);
                    });
              }
            });
      } else {
        layIncentive.setVisibility(View.GONE);
      }

      // The request uses the currentGeometry set above. A failure still calls displayWeather with
      // null, so the dialog shows the load-failure text instead of staying blank.
      if (this.weatherOnRoute != null) {
        displayWeather(this.weatherOnRoute);
      } else {
        this.remoteWeatherDataSource.getWeatherOnRoute(
            request,
            new NornetorCallback<WeatherOnRoute>() {
              @Override
              public void onSuccess(WeatherOnRoute result) {
                displayWeather(result);
              }

              @Override
              public void onFailure(ClientFailure clientFailure) {
                displayWeather(null);
              }
            });
      }
    }
  }

  /**
   * Opens the weather alerts screen for the given itinerary by posting a ShowFragmentEvent on the
   * bus for another component to display. Any exception while building or posting goes to
   * ExceptionsHandler instead of being thrown.
   */
  public void displaySavedItineraryWeatherAlerts(SavedItinerary savedItinerary) {
    try {
      final SavedItineraryWeatherAlertsFragment fragment =
          SavedItineraryWeatherAlertsFragment_.builder().build();

      fragment.setSavedItinerary(savedItinerary);

      this.bus.post(new ShowFragmentEvent(fragment));
    } catch (Exception e) {
      ExceptionsHandler.handle(e);
    }
  }

  /**
   * Prompts for a title, then saves the itinerary remotely using its id, the entered title and its
   * waypoints.
   */
  public void saveItinerary(Itinerary itinerary) {
    Dialogs.input(
        this.uiContext,
        this.appContext.getString(R.string.itinerary_save),
        "",
        this.appContext.getString(R.string.common_hint_enterTitle),
        "",
        this.appContext.getString(R.string.common_action_validate),
        title -> {
          try {
            // A null or empty title, for example when the user validates a blank field, ends the
            // save silently.
            if (Strings.isNullOrEmpty(title)) {
              return;
            }

            this.remoteSavedItineraryDataSource.save(
                itinerary.getId(),
                title,
                itinerary.getWaypoints(),
                new NornetorCallback<SavedItinerary>() {
                  @Override
                  public void onSuccess(SavedItinerary result) {
                    // Storing the result switches later showWeather calls from the save banner to
                    // the alerts banner.
                    MapWeatherView.this.savedItinerary = result;

                    // Then offers to open weather alerts for the newly saved itinerary right away.
                    Dialogs.ask(
                        MapWeatherView.this.uiContext,
                        MapWeatherView.this.appContext.getString(
                            R.string.weather_hint_savedItineraryForecast_create),
                        option -> {
                          final SavedItineraryWeatherAlertsFragment fragment =
                              SavedItineraryWeatherAlertsFragment_.builder().build();

                          // Open the weather alerts screen for the newly saved itinerary
                          fragment.setSavedItinerary(MapWeatherView.this.savedItinerary);

                          MapWeatherView.this.bus.post(new ShowFragmentEvent(fragment));
                        });
                  }

                  @Override
                  public void onFailure(ClientFailure clientFailure) {
                    // Any save failure shows the generic unknown-error toast.
                    MapWeatherView.this.toastManager.error(R.string.common_error_unknown);
                  }
                });
          } catch (Exception e) {
            // Exceptions thrown while starting the request are handled here instead of escaping
            // the input dialog callback.
            ExceptionsHandler.handle(e);
          }
        });
  }

  /**
   * Fills the open dialog with a forecast, or with the failure message when weatherOnRoute is null
   * or its message is null or empty. It does nothing if the dialog has not been created yet or has
   * already been dismissed.
   */
  public void displayWeather(WeatherOnRoute weatherOnRoute) {
    if (this.alertDialog != null && this.alertDialog.isShowing()) {
      TextView txtTitle = this.alertDialog.findViewById(R.id.txtWeatherTitle);
      TextView txtRainForecast = this.alertDialog.findViewById(R.id.txtRainForecast);
      TextView txtTemperature = this.alertDialog.findViewById(R.id.txtTemperature);
      TextView txtWind = this.alertDialog.findViewById(R.id.txtWind);
      Group grpWeatherData = this.alertDialog.findViewById(R.id.grpWeatherData);

      // A non-empty message is the success test. For example, a result with an empty message but
      // filled-in fields still takes the failure branch and hides the data group.
      if (weatherOnRoute != null && !Strings.isNullOrEmpty(weatherOnRoute.getMessage())) {
        grpWeatherData.setVisibility(View.VISIBLE);

        // Each text is parsed as HTML, and the background of each value field is removed once real
        // content is set.
        txtTitle.setText(Html.fromHtml(weatherOnRoute.getOverallSummary()));

        txtRainForecast.setText(Html.fromHtml(weatherOnRoute.getRainForecast()));
        txtRainForecast.setBackground(null);

        txtTemperature.setText(Html.fromHtml(weatherOnRoute.getTemperature()));
        txtTemperature.setBackground(null);

        txtWind.setText(Html.fromHtml(weatherOnRoute.getWind()));
        txtWind.setBackground(null);
      } else {
        grpWeatherData.setVisibility(View.GONE);

        txtTitle.setText(this.appContext.getString(R.string.common_feedback_loadData_failure));
      }
    }
  }

  public void setItinerary(Itinerary itinerary) {
    // A null itinerary is ignored and leaves the previous state intact.
    if (itinerary != null) {
      // Only the first section's geometry is encoded, so the forecast request covers that section
      // alone.
      final String geometry =
          GeometryEncoder.Companion.encode(itinerary.getFirstSection().getGeometry());

      // Itinerary and geometry are assigned together, so showWeather's choice of title and banner
      // matches the request it sends.
      this.itinerary = itinerary;
      this.currentGeometry = geometry;

      // The local saved-itinerary store is consulted only once the "base_data_loaded" flag is set.
      // Otherwise savedItinerary stays null.
      this.savedItinerary = null;
      if (this.prefs.getBoolean("base_data_loaded")) {
        if (this.localSavedItineraryDataSource.exist(itinerary.getId())) {
          this.savedItinerary = this.localSavedItineraryDataSource.get(itinerary.getId(), true);
        }
      }

      // Reveals the manual fetch area once the route state is in place.
      this.layManulWeatherFetch.setVisibility(VISIBLE);
    }
  }

  /**
   * Switches to a local forecast by clearing all route and cached state, then building a one-point
   * geometry from the current location.
   */
  public void setAsForecast() {
    this.itinerary = null;
    this.savedItinerary = null;
    this.currentGeometry = null;
    this.weatherOnRoute = null;

    // Without a location fix, currentGeometry stays null and showWeather will then open no dialog.
    if (this.geoLocationManager.hasGeoLocation()) {
      final GeoPoint currentLocation = this.geoLocationManager.getCurrentLocationAsGeoPoint();

      List<GeoPoint> points = new ArrayList<>();

      points.add(currentLocation);

      // A list holding just the user's position is encoded in the same geometry format used for a
      // route.
      final String geometry = GeometryEncoder.Companion.encode(points);

      this.currentGeometry = geometry;
    }

    // Made visible even when no location was available.
    this.layManulWeatherFetch.setVisibility(VISIBLE);
  }

  @Override
  public void setVisibility(int visibility) {
    // When the weather feature is unavailable, every requested visibility becomes GONE; for
    // example, setVisibility(VISIBLE) still hides the view.
    if (AppFeature.WEATHER.isAvailable(this.appContext)) {
      super.setVisibility(visibility);
    } else {
      super.setVisibility(GONE);
    }
  }
}
