/*
 * Coordinates the fullscreen navigation screen: it listens to navigation bus events and chooses
 * which child is visible, among the textual instruction view, the compass view, the arrival group
 * and the rejoin-itinerary layout, and keeps the voice-guide icon in step with the stored option.
 * The display mode lives in a view model set from outside; until setViewModel is called, mode
 * switching is skipped but the voice icon still refreshes. Becoming visible turns off the injected
 * map view's high frame rate rendering, and any other visibility turns it back on. Orientation
 * events record whether the map is route-oriented and rotate the rejoin arrow by the off-route
 * bearing.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.squareup.otto.Subscribe;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.itinerary.map.NavigationDisplayMode;
import fr.nornetor.core.navigation.NavigationManager;
import fr.nornetor.core.navigation.NavigationNotificationFeedBackManager;
import fr.nornetor.core.navigation.NavigationVibrationFeedBackManager;
import fr.nornetor.core.navigation.NavigationVoiceFeedBackManager;
import fr.nornetor.core.navigation.events.OnNavigationOrientationChangedEvent;
import fr.nornetor.core.navigation.events.OnNavigationProgressUpdatedEvent;
import fr.nornetor.core.navigation.events.OnNavigationReachedArrivalEvent;
import fr.nornetor.core.navigation.events.OnNavigationRecalculFailedEvent;
import fr.nornetor.core.navigation.events.OnNavigationRecalculSuccessEvent;
import fr.nornetor.core.navigation.events.OnNavigationRecalculatingEvent;
import fr.nornetor.core.navigation.events.OnNavigationStartedEvent;
import fr.nornetor.core.user.repositories.UserOptionsRepository;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.views.events.EnableVoiceGuideEvent;
import fr.nornetor.views.map.events.NavigationSettingsUpdatedEvent;
import fr.nornetor.views.map.events.SwitchNavigationDisplayModeEvent;
import fr.nornetor.views.map.viewmodels.MapMainFragmentViewModel;

import javax.inject.Inject;

@AndroidEntryPoint
public class MapNavigationFullscreenView extends Hilt_MapNavigationFullscreenView {

    /**
     * Child views stay null until assigned from the layout; most handlers use them unchecked,
     * while reset and adjustArrow check for null.
     */
    protected MapNavigationFullscreenCompassView viewFullscreenCompass;
    protected MapNavigationFullscreenTextualView viewFullscreenTextual;
    protected Group viewReachedDestination;
    protected ConstraintLayout joinLayout;
    protected ImageView imgRejoinItinerary;
    protected ImageView icVoiceGuide;

    @Inject
    protected NornetorNavigationMapView mapView;

    @Inject
    protected NavigationManager navigationManager;

    @Inject
    protected NavigationNotificationFeedBackManager notificationFeedBackManager;

    @Inject
    protected NavigationVoiceFeedBackManager voiceFeedBackManager;

    @Inject
    protected NavigationVibrationFeedBackManager vibrationFeedBackManager;

    @Inject
    protected SharedPreferencesRepository prefs;

    @Inject
    protected UserOptionsRepository userOptionsRepository;

    /**
     * Starts route-oriented, so the rejoin layout stays hidden until an orientation event says
     * otherwise.
     */
    protected boolean isRouteOriented = true;
    /**
     * Last off-route bearing in degrees, used as the start angle of the next arrow rotation.
     */
    protected double bearing = 0D;

    protected MapMainFragmentViewModel viewModel;

    public MapNavigationFullscreenView(Context context) {
        super(context);
    }

    public MapNavigationFullscreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public void init() {
        updateFullscreenModeDisplay();
    }

    @Subscribe
    public void onNavigationStarted(OnNavigationStartedEvent event) {
        viewReachedDestination.setVisibility(GONE);
        updateFullscreenModeDisplay();
        viewFullscreenTextual.hideRecalcul();
    }

    @Subscribe
    public void onNavigationStateUpdated(OnNavigationProgressUpdatedEvent event) {
        // Every progress update hides the arrival group again and shows the current mode's view.
        viewReachedDestination.setVisibility(GONE);

        updateFullscreenModeDisplay();

        // The rejoin layout shows only while the map is not route-oriented, following the last
        // orientation event.
        if (isRouteOriented) {
            joinLayout.setVisibility(GONE);
        } else {
            joinLayout.setVisibility(VISIBLE);
        }
    }

    @Subscribe
    public void onNavigationReachedDestination(OnNavigationReachedArrivalEvent event) {
        viewReachedDestination.setVisibility(VISIBLE);
        // Arrival hides both instruction views. The next start or progress event brings the
        // current mode's view back.
        viewFullscreenTextual.setVisibility(GONE);
        viewFullscreenCompass.setVisibility(GONE);
    }

    @Subscribe
    public void onNavigationStartRecalculating(OnNavigationRecalculatingEvent event) {
        // Recalculating hides the compass and shows the indicator inside the textual view, but
        // this handler does not itself make the textual view visible.
        viewFullscreenCompass.setVisibility(GONE);
        viewFullscreenTextual.showRecalcul();
    }

    @Subscribe
    public void OnNavigationRecalculFail(OnNavigationRecalculFailedEvent event) {
        // Failure and success both only hide the indicator and leave the visible mode view as it
        // is.
        viewFullscreenTextual.hideRecalcul();
    }

    @Subscribe
    public void OnNavigationRecalculSuccess(OnNavigationRecalculSuccessEvent event) {
        viewFullscreenTextual.hideRecalcul();
    }

    public void updateVoiceGuideSettings() {
        // Posts the opposite of the stored vocalGuide option and changes no option itself; the
        // icon is read again from the option on the next NavigationSettingsUpdatedEvent.
        boolean newValue = !userOptionsRepository.getUserOptions().vocalGuide;
        bus.post(new EnableVoiceGuideEvent(newValue));
    }

    @Subscribe
    public void onNavigationSettingsUpdated(NavigationSettingsUpdatedEvent event) {
        refreshVoiceGuideIcon();
    }

    public void backToMap() {
        bus.post(new SwitchNavigationDisplayModeEvent(NavigationDisplayMode.MAP));
        // Saves MAP's enum name as the default display mode under the preference key read from
        // resources.
        prefs.editString(appContext.getString(R.string.prefs_navigation_default_display_mode_value), NavigationDisplayMode.MAP.name());
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // The visibility read back after the super call picks the map rendering mode, and init
        // then reapplies the mode display on every visibility change.
        if (getVisibility() == View.VISIBLE) {
            mapView.disableHighFpsRendering();
        } else {
            mapView.enableHighFpsRendering();
        }

        init();
    }


    @Subscribe
    public void switchNavigationDisplayMode(SwitchNavigationDisplayModeEvent event) {
        // Without a view model the event is ignored entirely, including the voice icon refresh.
        if (viewModel != null) {
            viewModel.currentNavigationDisplayMode = event.navigationDisplayMode;
            updateFullscreenModeDisplay();
        }
    }

    public void updateFullscreenModeDisplay() {
        // In compass mode the compass view is shown, otherwise the textual view is shown.
        if (viewModel != null) {
            // Only COMPASS selects the compass view; MAP or any other mode shows the textual view,
            // so after backToMap the textual view is the visible one.
            boolean isCompass = viewModel.currentNavigationDisplayMode == NavigationDisplayMode.COMPASS;
            viewFullscreenTextual.setVisibility(isCompass ? View.GONE : View.VISIBLE);
            viewFullscreenCompass.setVisibility(isCompass ? View.VISIBLE : View.GONE);
        }

        refreshVoiceGuideIcon();
    }

    public void setViewModel(MapMainFragmentViewModel viewModel) {
        this.viewModel = viewModel;
    }


    public void reset() {
        // Delegates to both children, skipping any that are not yet assigned.
        if (viewFullscreenTextual != null) {
            viewFullscreenTextual.reset();
        }
        if (viewFullscreenCompass != null) {
            viewFullscreenCompass.reset();
        }
    }

    @Subscribe
    public void OnNavigationOrientationChanged(OnNavigationOrientationChangedEvent event) {
        if (event == null) {
            return;
        }

        isRouteOriented = event.isRouteOriented;

        // Bearing is tracked only off-route: with a stored 30 and an event bearing of 90, the
        // arrow turns from -30 to -90 degrees and 90 becomes the next start, while route-oriented
        // events leave it at its last value.
        if (!isRouteOriented) {
            adjustArrow((float) bearing, (float) event.bearing);
            bearing = event.bearing;
        }
    }

    public final void adjustArrow(float oldAngle, float angle) {
        if (imgRejoinItinerary == null) return;
        // Negated angles turn the arrow opposite to the bearing, pivoting on its centre at half
        // its own width and height.
        Animation a = new RotateAnimation(-oldAngle, -angle,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f);
        a.setDuration(100);
        a.setRepeatCount(0);
        // Fill-after keeps the end rotation once the single 100 ms run finishes, so the next
        // rotation starts where this one left the arrow.
        a.setFillAfter(true);

        imgRejoinItinerary.startAnimation(a);
    }

    public void refreshVoiceGuideIcon() {
        // The voice icon shows when vocalGuide is on and the mute icon otherwise.
        if (userOptionsRepository.getUserOptions().vocalGuide) {
            icVoiceGuide.setImageResource(R.drawable.ic_voice_guide);
        } else {
            icVoiceGuide.setImageResource(R.drawable.ic_voice_guide_mute);
        }
    }
}
