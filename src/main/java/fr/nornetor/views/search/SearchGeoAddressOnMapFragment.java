/*
 * Lets the user pick a location on a map and returns it to a caller. The user can type an address
 * into a debounced autocomplete list, drag the map so that its centre becomes the pick, or jump to
 * their own position. The current pick is held in geoAddress and shown in txtAddress, and it is
 * reverse-geocoded when it has no title. validate passes it to the listener through the callback
 * of a PopFragmentEvent. Callers set the configuration fields and bind the views before init runs,
 * because init and setUpMap read them. Once returnAddress sets isStopping, the selection and focus
 * handlers stop reacting.
 */
package fr.nornetor.views.search;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.bikestations.repositories.datasources.local.LocalBikeStationDataSource;
import fr.nornetor.core.common.webservices.ClientFailure;
import fr.nornetor.core.common.webservices.NornetorCallback;
import fr.nornetor.core.engine.Bounds;
import fr.nornetor.core.engine.GeoAddress;
import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.geolocation.ReverseGeocodingResult;
import fr.nornetor.core.geolocation.repositories.datasources.remote.RemoteReverseGeocodingDataSource;
import fr.nornetor.core.itinerary.map.MapMode;
import fr.nornetor.core.utils.Dialogs;
import fr.nornetor.core.utils.Internet;
import fr.nornetor.core.utils.KeyboardUtils;
import fr.nornetor.core.utils.Strings;
import fr.nornetor.core.utils.Zones;
import fr.nornetor.views.common.ActionBarOverlayed;
import fr.nornetor.views.common.NoActionBar;
import fr.nornetor.views.events.PopFragmentEvent;
import fr.nornetor.views.map.NornetorMapView;
import fr.nornetor.views.map.MapCenterToLocationView;
import fr.nornetor.views.map.events.OnScrollEvent;
import fr.nornetor.views.map.mapbox.MapOverlaysConfigurator;
import fr.nornetor.views.search.adapters.AutocompleteSearchAdapter;
import fr.nornetor.views.search.adapters.NornetorAutoCompleteResult;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import org.androidannotations.api.BackgroundExecutor;

@AndroidEntryPoint
public class SearchGeoAddressOnMapFragment extends Hilt_SearchGeoAddressOnMapFragment implements NornetorMapView.Listener, ActionBarOverlayed, NoActionBar, MapCenterToLocationView.CenterToLocationListener, AutocompleteListener {

    /**
     * onTextChanged filters only when the text is strictly longer than this, so at least four
     * characters are needed. The field is static and not final, so changing it affects every
     * instance.
     */
    protected static int SEARCH_MIN_CHARS = 3;

    @Inject protected OkHttpClient client;
    @Inject protected GeoLocationManager locationManager;
    @Inject protected RemoteReverseGeocodingDataSource remoteReverseGeocodingDataSource;
    @Inject protected LocalBikeStationDataSource bssRepository;
    @Inject protected NornetorMapView mapView;

    protected Toolbar tlbSearchAddress;
    protected AutoCompleteTextView editAutocomplete;
    protected ImageView imgSearchCancel;

    protected ListView lstResults;
    public AutocompleteSearchAdapter lstResultsAdapter;
    protected ViewGroup layResults;
    protected ViewGroup layBottom;
    protected ViewGroup layMap;

    protected TextView txtAddress;
    protected EditText edtTitle;
    protected Button btnValidate;
    protected ImageView imgMapMarker;

    protected MapCenterToLocationView viewCenterToLocation;

    /**
     * Configuration and selection state, read by init and by the map-ready callback. geoAddress
     * null means nothing is picked yet, and distanceRadius null disables the radius zone.
     */
    protected GeoAddress geoAddress = null;
    protected String title = null;
    protected boolean needTitle = false;
    protected boolean displayBss = false;
    protected Integer distanceRadius = null;

    protected SearchGeoAddressOnMapListener listener = null;

    /**
     * True while a reverse-geocoding request started by onAddressSelected is still pending. Both
     * of its callbacks reset it.
     */
    public boolean isGeocoding = false;
    /**
     * Set only by returnAddress, and never cleared in this class. After that, onFocusChanged,
     * onTextChanged, goToSelectedAddress and onAddressSelected return at once.
     */
    public boolean isStopping = false;
    protected boolean isZooming = false;
    /**
     * Makes showRadiusZone move the camera to the radius area only on its first call. Later calls
     * only redraw the zone.
     */
    protected boolean alreadyZoomedForRadiusZone = false;

    /**
     * Debounces map scrolling: each user scroll removes the pending runnable before posting a new
     * one.
     */
    protected Handler handlerOnScroll = new Handler();

    protected String currentTextFilter = "";

    /**
     * Stores the typed text and restarts the debounce timer, so a fast burst of keystrokes leads
     * to a single onTextChanged call.
     */
    public void onAutocompleteChange(TextView view, CharSequence text) {
        currentTextFilter = text.toString();
        waitBeforeAutocomplete(currentTextFilter);
    }

    public void onAutocompleteAfterChange(TextView view) {
        currentTextFilter = view.getText().toString();
        waitBeforeAutocomplete(currentTextFilter);
    }

    @Override
    public void onAutocompleteResults(int nbResults) {

    }

    @Override
    public void onAutocompleteNoResult() {

    }

    public void onAutoCompleteAddressSelected(int pos) {
        goToSelectedAddress(pos);
    }

    @Override
    public void onReportSelected(String report) {

    }

    @Override
    public void onBearingChanged(float bearing) {

    }

    /**
     * Replaced on every keystroke by waitBeforeAutocomplete and cancelled in onDestroy, so no
     * search fires after the fragment is destroyed.
     */
    public Timer autocompleteTimer;

    /**
     * Must run after the views are bound. The adapter gets this fragment as its listener. The
     * title box is shown, and prefilled when title is non-null, only if needTitle is set. The
     * centre marker is hidden when bike stations are displayed.
     */
    public void init() {
        tlbSearchAddress.setNavigationIcon(R.drawable.ic_back_arrow);
        tlbSearchAddress.setNavigationOnClickListener(view -> bus.post(new PopFragmentEvent()));

        lstResultsAdapter = new AutocompleteSearchAdapter(uiContext, client, mapView, this, null);
        lstResults.setAdapter(lstResultsAdapter);
        lstResults.setTextFilterEnabled(true);

        edtTitle.setVisibility(needTitle ? View.VISIBLE : View.GONE);
        if (needTitle && title != null) {
            edtTitle.setText(title);
        }

        imgMapMarker.setVisibility(displayBss ? View.GONE : View.VISIBLE);

        mapView.init(getActivity());
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the map fills layMap in both directions.
        layMap.addView(mapView.getView(), -1, -1);
        setUpMap();
    }

    private void setUpMap() {

        mapView.setMapListener(this);
        // The online or offline mode is chosen once, from connectivity at setup time, and is not
        // checked again here.
        mapView.setMapMode(Internet.isAvailable(appContext) ? MapMode.Online : MapMode.Offline);
        mapView.setUpMap();
        mapView.showUserLocationAndCenterCamera();
        mapView.addOnMapReadyListener(() -> mapView.updateMapOverlaysConfigurator(MapOverlaysConfigurator.Companion.allHidden()));

        viewCenterToLocation.setListener(this);
        viewCenterToLocation.onLocationManagerUpdate(null);
        viewCenterToLocation.setMapView(mapView);
        viewCenterToLocation.refreshUi();

        // Picks where the camera starts. A stored address that is valid and not flagged as the
        // current location wins. Otherwise the device location is used, and failing that the
        // centre of the Zones bounds. For example, a geoAddress flagged as the current location is
        // ignored in favour of a fresh device fix. The radius zone is then drawn around whichever
        // centre was chosen.
        mapView.addOnMapReadyListener(() -> {
            GeoPoint center;
            if (geoAddress == null) {
                if (locationManager.getCurrentLocationAsGeoAddress() != null) {
                    GeoAddress location = locationManager.getCurrentLocationAsGeoAddress();
                    center = location.toGeoPoint();
                    mapView.zoomToGeoAddress(location);
                } else {
                    Bounds bounds = Zones.getBounds(appContext);
                    center = bounds.getCenter();
                    mapView.zoomToArea(bounds);
                }
            } else {
                if (!geoAddress.isCurrentLocation() && geoAddress.isValid()) {
                    center = geoAddress.toGeoPoint();
                    mapView.zoomToGeoAddress(geoAddress);
                } else {
                    if (locationManager.getCurrentLocationAsGeoAddress() != null) {
                        GeoAddress location = locationManager.getCurrentLocationAsGeoAddress();
                        center = location.toGeoPoint();
                        mapView.zoomToGeoAddress(location);
                    } else {
                        Bounds bounds = Zones.getBounds(appContext);
                        center = bounds.getCenter();
                        mapView.zoomToArea(bounds);
                    }
                }
            }

            if (distanceRadius != null) {
                showRadiusZone(center);
            }
        });
    }

    /**
     * Clears the typed text and switches back from the results list to the map panel.
     */
    public void cancelAutocomplete() {
        editAutocomplete.setText("");
        onFocusChanged(false);
    }

    @Override
    public void onStart() {
        super.onStart();

        if (viewCenterToLocation != null) {
            // The listener is attached here and removed in onStop, so centre-to-location callbacks
            // only arrive between start and stop.
            viewCenterToLocation.setListener(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if(mapView != null) {
            mapView.onResume();
        }

        onAutocompleteResults(0);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (viewCenterToLocation != null) {
            viewCenterToLocation.setListener(null);
        }

        if(mapView != null) {
            mapView.onStop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (autocompleteTimer != null) {
            autocompleteTimer.cancel();
        }

        if (viewCenterToLocation != null) {
            viewCenterToLocation.setListener(null);
        }

        if(mapView != null) {
            mapView.onDestroy();
        }
    }

    public void setAddressText(String text) {
        if (txtAddress != null) {
            txtAddress.setText(text);
        }
    }

    /**
     * true shows the results list and hides the bottom panel, the validate button and the centre
     * button. false does the reverse and also hides the keyboard. The layBottom null check skips
     * everything before the views exist, and the other views are assumed to be bound together with
     * it.
     */
    public void onFocusChanged(boolean hasFocus) {

        if (isStopping) {
            return;
        }

        if (layBottom != null) {
            layBottom.setVisibility(hasFocus ? View.GONE : View.VISIBLE);
            btnValidate.setVisibility(hasFocus ? View.GONE : View.VISIBLE);
            viewCenterToLocation.setVisibility(hasFocus ? View.GONE : View.VISIBLE);
            layResults.setVisibility(hasFocus ? View.VISIBLE : View.GONE);

            if (!hasFocus) {
                KeyboardUtils.forceHide(getActivity());
            }
        }
    }

    // Debounce: the search only runs once typing has paused for 500 ms
    public void waitBeforeAutocomplete(final String textFilter) {
        if (autocompleteTimer != null) {
            autocompleteTimer.cancel();
        }
        // A fresh Timer is needed each time, because a cancelled java.util.Timer throws
        // IllegalStateException if asked to schedule again.
        autocompleteTimer = new Timer();
        autocompleteTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                onTextChanged(textFilter);
            }
        }, 500);
    }

    /**
     * currentTextFilter is updated even when stopping. Empty text collapses the results. Any
     * non-empty text opens the results panel, but filtering starts only above SEARCH_MIN_CHARS:
     * "rue" (3 characters) opens the list without querying, while "rue " (4 characters) runs the
     * filter.
     */
    public void onTextChanged(String textFilter) {

        currentTextFilter = textFilter;

        if (isStopping) {
            return;
        }

        if (lstResultsAdapter == null || Strings.isNullOrEmpty(textFilter)) {
            onFocusChanged(false);
            return;
        }

        onFocusChanged(true);

        if (textFilter.length() > SEARCH_MIN_CHARS) {
            lstResultsAdapter.getFilter().filter(textFilter);
        }
    }

    public final void goToSelectedAddress(int pos) {

        if (isStopping) {
            return;
        }

        // pos must be a valid index in the adapter's current results.
        NornetorAutoCompleteResult result = lstResultsAdapter.getItem(pos);

        onFocusChanged(false);
        KeyboardUtils.forceHide(getActivity());

        GeoAddress address = result.toGeoAddress();
        // The camera moves to the result first, then the result becomes the pick. It may still be
        // reverse-geocoded if it has no title.
        mapView.navigateToGeoPoint(new GeoPoint(address.getLatitude(), address.getLongitude()));
        onAddressSelected(address);
    }

    public void validate() {
        if (isGeocoding) {
            BackgroundExecutor.cancelAll("SearchGeoAddressOnMapFragment.RedoDone", true);
            waitForGeoCodingAndValidateAgain();
        } else {
            // Without a valid pick, validate does nothing and gives the user no feedback.
            if (geoAddress == null || !geoAddress.isValid()) {
                return;
            }

            // When a title is required, an empty title shows a notice and aborts. Otherwise the
            // title is written into the held geoAddress object itself.
            if (needTitle && edtTitle != null) {
                String title = edtTitle.getText().toString();
                if (Strings.isNullOrEmpty(title)) {
                    Dialogs.notify(uiContext, getString(R.string.common_feedback_requireTitle));
                    return;
                }
                geoAddress.setTitle(title);
            }

            returnAddress(geoAddress);
        }
    }

    public void waitForGeoCodingAndValidateAgain() {
        validate();
    }

    /**
     * The label changes only for a non-null address while a context is attached. Passing null
     * clears the pick but leaves the old label text.
     */
    public void setGeoAddress(GeoAddress geoAddress) {
        this.geoAddress = geoAddress;
        if (geoAddress != null && appContext != null) {
            setAddressText(geoAddress.getTitle(appContext));
        }
    }

    /**
     * isStopping and the disabled button are set before popping, so a repeat tap or a late
     * callback cannot act on the pick again. The listener is only called from the callback carried
     * by PopFragmentEvent, not directly here.
     */
    public void returnAddress(GeoAddress geoAddress) {
        isStopping = true;
        btnValidate.setEnabled(false);
        KeyboardUtils.hide(getActivity());
        bus.post(new PopFragmentEvent(() -> {
            if (listener != null) {
                listener.onAddressOnMapSelected(geoAddress);
            }
        }));
    }

    /**
     * The label shows a loading text while a lookup runs. On failure the label reads "unknown
     * address", but geoAddress keeps its coordinates, so validate can still return it. On success
     * the pick is replaced by the lookup result. When a radius is set, the result's address field
     * is set to the city.
     */
    public void onAddressSelected(GeoAddress geoAddress) {
        if (isStopping) {
            return;
        }

        if (geoAddress != null) {
            onFocusChanged(false);
            setGeoAddress(geoAddress);
            if (!geoAddress.hasTitle() && geoAddress.needReverseGeocoding(appContext)) {
                isGeocoding = true;
                setAddressText(appContext.getString(R.string.common_loading));

                remoteReverseGeocodingDataSource.reverseGeocode(geoAddress.getLatitude(), geoAddress.getLongitude(), new NornetorCallback<ReverseGeocodingResult>() {
                    @Override
                    public void onFailure(ClientFailure failure) {
                        isGeocoding = false;
                        if (appContext != null) {
                            setAddressText(appContext.getString(R.string.common_unknownAddress));
                        }
                    }

                    @Override
                    public void onSuccess(ReverseGeocodingResult result) {
                        isGeocoding = false;
                        GeoAddress address = result.toGeoAddress();
                        if (distanceRadius != null) {
                            address.setAddress(result.city);
                        }
                        setGeoAddress(address);
                    }
                });
            }
        }

        // When a radius is configured, the zone is redrawn around every new pick.
        if (distanceRadius != null) {
            showRadiusZone(geoAddress.toGeoPoint());
        }
    }

    @Override
    public void onZoom() {
        if (displayBss) {
            mapView.getBikeStationManager().refresh();
        }
    }

    /**
     * A null point falls back to the current map centre. The zoom area is built from the fixed
     * value 5000 around the point, whatever distanceRadius is, while the drawn zone uses
     * distanceRadius.
     */
    public void showRadiusZone(final GeoPoint geoPoint) {

        if (distanceRadius != null) {
            GeoPoint fromPoint = geoPoint;
            if (fromPoint == null) {
                fromPoint = mapView.getCurrentCenter();
            }

            Bounds area = new Bounds(fromPoint, 5000);
            mapView.addRadiusZone(fromPoint, distanceRadius);
            if (!alreadyZoomedForRadiusZone) {
                mapView.zoomToArea(area);
                alreadyZoomedForRadiusZone = true;
            }
        }
    }

    /**
     * With bike stations displayed, scrolling only refreshes the stations and never changes the
     * pick. Otherwise only scrolls flagged as user scrolls start the delayed pick.
     */
    @Override
    public void onScroll(final OnScrollEvent scrollEvent) {
        viewCenterToLocation.onMapScrolled(scrollEvent);
        if (displayBss) {
            mapView.getBikeStationManager().refresh();
        } else {
            if (isZooming) {
                isZooming = false;
                return;
            }

            if (scrollEvent.isUserScroll) {
                onScrollEvent();
            }
        }
    }

    /**
     * Once the map has been still for 500 ms, its centre becomes the pick and the radius zone
     * follows it. Each new scroll within that window resets the delay.
     */
    public void onScrollEvent() {
        if (handlerOnScroll != null) {
            handlerOnScroll.removeCallbacksAndMessages(null);

            Runnable runnable = () -> {
                GeoAddress address = new GeoAddress(mapView.getCurrentCenter());
                onAddressSelected(address);
                showRadiusZone(null);
            };
            handlerOnScroll.postDelayed(runnable, 500);
        }
    }

    @Override
    public void onSingleTap(GeoPoint geoPoint) {
        if (geoPoint != null) {
            mapView.navigateToGeoPoint(geoPoint);
        }
    }

    /**
     * A long press behaves exactly like a single tap: the camera moves, and the pick follows only
     * through the resulting scroll events.
     */
    @Override
    public void onLongPress(GeoPoint geoPoint) {
        onSingleTap(geoPoint);
    }

    /**
     * Assumes the location manager has a current fix. The camera moves there and that location
     * becomes the pick.
     */
    @Override
    public void onCenterToLocation() {
        GeoAddress currentGeoLocation = locationManager.getCurrentLocationAsGeoAddress();
        mapView.navigateToGeoPoint(new GeoPoint(currentGeoLocation.getLatitude(), currentGeoLocation.getLongitude()));
        onAddressSelected(currentGeoLocation);
    }

    public void setListener(SearchGeoAddressOnMapListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the final address, including any title entered, from the PopFragmentEvent callback
     * posted by returnAddress.
     */
    public interface SearchGeoAddressOnMapListener {
        void onAddressOnMapSelected(GeoAddress geoAddress);
    }
}
