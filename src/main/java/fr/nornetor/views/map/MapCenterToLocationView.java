/*
 * Drives the floating button that re-centers the map on the device's location. A tap runs
 * centerToPosition, which checks navigation, permissions, GPS and a known fix in turn, then
 * switches the map into follow-location or follow-heading mode. refreshUi chooses the icon and
 * tint from whether a fix exists and what the map follows. It runs after each state change, on
 * provider updates, on user scrolls, and on location changes while a listener is set. The map view
 * comes through setMapView, and until then follow-mode changes are skipped.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.squareup.otto.Subscribe;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.geolocation.events.LocationManagerProviderUpdateEvent;
import fr.nornetor.core.geolocation.events.LocationUpdatedEvent;
import fr.nornetor.core.navigation.NavigationManager;
import fr.nornetor.core.utils.Dialogs;
import fr.nornetor.core.utils.permissions.LocationPermissionsUtils;
import fr.nornetor.views.events.ShowFragmentEvent;
import fr.nornetor.views.map.events.OnNavigationMapBackToCenteringEvent;
import fr.nornetor.views.map.events.OnScrollEvent;
import fr.nornetor.views.permissions.RequestPermissionsMainFragment_;

import javax.inject.Inject;

import org.androidannotations.api.UiThreadExecutor;

@AndroidEntryPoint
public class MapCenterToLocationView extends Hilt_MapCenterToLocationView  implements GeoLocationManager.OnLocationChangedListener {

    @Inject
    protected GeoLocationManager geoLocationManager;

    @Inject
    protected NavigationManager navigationManager;

    protected FloatingActionButton imgCenterToLocation;

    /**
     * Stays null until setMapView is called, and every method that changes follow modes checks it
     * first.
     */
    protected NornetorMapView mapView = null;

    public MapCenterToLocationView(Context context) {
        super(context);
    }

    public MapCenterToLocationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns early in the layout editor preview so refreshUi and its manager calls do not run
     * there.
     */
    public void init() {
        if (isInEditMode()) {
            return;
        }

        refreshUi();
    }

    public interface CenterToLocationListener {
        void onCenterToLocation();
    }

    protected CenterToLocationListener listener;

    /**
     * Only the first failing check acts: an active navigation, missing permission, GPS off, or no
     * fix. Only when all pass does the map change mode and the listener get notified.
     */
    public void centerToPosition() {
        // Passing null works because the handler ignores the event and only refreshes the icon.
        onLocationManagerUpdate(null);
        if (this.navigationManager.isStarted()) {
            bus.post(new OnNavigationMapBackToCenteringEvent());
        } else if (LocationPermissionsUtils.isMissingPermission(appContext)) {
            this.bus.post(new ShowFragmentEvent(RequestPermissionsMainFragment_.builder().requestPermissions(LocationPermissionsUtils.getMissingPermissions(this.appContext)).build()));
        } else if (!this.geoLocationManager.isGPSEnabled()) {
            Dialogs.notifyGPSNeeded(this.uiContext);
        } else if (!this.geoLocationManager.hasGeoLocation()) {
            Dialogs.notify(this.uiContext, this.uiContext.getString(R.string.device_gps_alert_locationUnknown_description));
        } else {
            if (this.mapView != null && !this.navigationManager.isStarted()) {
                // A second tap while already centered toggles following the user's heading
                if (this.mapView.isFollowingUserOrientation()) {
                    this.mapView.disableFollowUserOrientation();
                    // Bearing 0 turns the map back north-up once heading follow is off.
                    this.mapView.setBearing(0);

                } else if (this.mapView.isFollowingUserLocation() && this.mapView.isLocationAutonomyEnabled()) {
                    this.mapView.enableFollowUserOrientation();
                }
                // Reached on every branch, so location follow always resumes, even right after
                // heading follow was turned off.
                this.mapView.enableFollowUserLocation();
                this.refreshUi();
            }

            // The listener is notified even when no map view is set, as long as all checks passed.
            if (this.listener != null) {
                this.listener.onCenterToLocation();
            }
            // Runs even if the map branch already refreshed, so the icon also updates when mapView
            // is null.
            this.refreshUi();
        }
    }

    @Subscribe
    public void onLocationManagerUpdate(LocationManagerProviderUpdateEvent event) {
        this.refreshUi();
    }

    @Override
    public void onLocationChanged(LocationUpdatedEvent event) {
        this.refreshUi();
    }

    /**
     * With no fix, shows the not-fixed icon in dark gray. Following heading shows the compass icon
     * untinted. Following location only shows the location icon in blue, and not following shows
     * it in gray. With a fix but no map view, nothing changes. imgCenterToLocation must already be
     * bound.
     */
    public void refreshUi() {
        if (geoLocationManager.hasGeoLocation()) {
            if (this.mapView != null) {
                if (this.mapView.isFollowingUserLocation()) {
                    if (this.mapView.isFollowingUserOrientation()) {
                        this.imgCenterToLocation.setImageResource(R.drawable.ic_location_compass);
                        // A null tint list lets the compass drawable keep its own colors.
                        this.imgCenterToLocation.setImageTintList(null);
                    } else {
                        this.imgCenterToLocation.setImageResource(R.drawable.ic_fab_location);
                        tintFab(R.color.primary_medium_blue);
                    }
                } else {
                    this.imgCenterToLocation.setImageResource(R.drawable.ic_fab_location);
                    tintFab(R.color.primary_dark_gray_global);
                }
            }
        } else {
            this.imgCenterToLocation.setImageResource(R.drawable.ic_gps_not_fixed);
            tintFab(R.color.primary_dark_gray);
        }
    }


    /**
     * Resolves the color resource against uiContext and applies it as a single-color tint to the
     * icon image.
     */
    public void tintFab(int colorId){
        this.imgCenterToLocation.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this.uiContext, colorId)));
    }

    public void disableOrientation() {
        if (this.mapView != null) {
            this.mapView.disableFollowUserOrientation();
            this.mapView.setBearing(0);
        }
        this.refreshUi();
    }


    /**
     * A non-null listener also subscribes this view to location changes and null unsubscribes it,
     * so onLocationChanged fires only while a listener is set.
     */
    public void setListener(CenterToLocationListener listener) {
        this.listener = listener;
        if (listener == null) {
            this.geoLocationManager.removeLocationListener(this);
        } else {
            this.geoLocationManager.addLocationListener(this);
        }
    }

    /**
     * Turns off both follow modes but, unlike disableOrientation, leaves the bearing as it is.
     */
    public void reset() {
        if (this.mapView != null) {
            this.mapView.disableFollowUserLocation();
            this.mapView.disableFollowUserOrientation();
        }
        this.refreshUi();
    }

    public void setMapView(NornetorMapView mapView) {
        this.mapView = mapView;
    }

    /**
     * Only user-driven scrolls stop location follow. During navigation, UI-thread tasks queued
     * under the re_enable_follow_user_location id are cancelled before following is turned off.
     */
    @Subscribe
    public void onMapScrolled(OnScrollEvent event) {
        if (this.mapView != null) {
            if (event.isUserScroll) {
                if(navigationManager.isStarted()){
                    UiThreadExecutor.cancelAll("re_enable_follow_user_location");
                }
                this.mapView.disableFollowUserLocation();
                this.refreshUi();
            }
        }
    }

    /**
     * Overridden so the subclass can route the call through the UI thread.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }
}
