/*
 * Shows one page of turn-by-turn guidance: the departure point, the arrival point or a single
 * itinerary instruction, with a distance label, a direction label, a direction icon and a
 * voice-guide icon. Each setter stores its value and calls init(), which picks what to show. Two
 * Otto bus subscriptions keep the page current: navigation progress rewrites the distance, and
 * settings updates redraw the voice-guide icon. Clicks reach the page through handlers that post
 * bus events to toggle the voice guide or switch the display mode.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.otto.Subscribe;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.engine.GeoAddress;
import fr.nornetor.core.itinerary.ItineraryInstruction;
import fr.nornetor.core.itinerary.ItineraryInstructionType;
import fr.nornetor.core.itinerary.extensions.ItineraryInstructionAndroidExtensionsKt;
import fr.nornetor.core.itinerary.extensions.ItineraryInstructionCardinalDirectionAndroidExtensionsKt;
import fr.nornetor.core.itinerary.extensions.ItineraryInstructionTypeAndroidExtensionsKt;
import fr.nornetor.core.itinerary.map.NavigationDisplayMode;
import fr.nornetor.core.navigation.events.OnNavigationProgressUpdatedEvent;
import fr.nornetor.core.user.repositories.UserOptionsRepository;
import fr.nornetor.core.utils.Dialogs;
import fr.nornetor.core.utils.Strings;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.views.events.EnableVoiceGuideEvent;
import fr.nornetor.views.map.events.NavigationSettingsUpdatedEvent;
import fr.nornetor.views.map.events.SwitchNavigationDisplayModeEvent;
import fr.telronex.nornetor.units.Distances;

import javax.inject.Inject;

@AndroidEntryPoint
public class MapNavigationInstructionsPageView extends Hilt_MapNavigationInstructionsPageView {

    /**
     * init() checks departure, then arrival, then instruction, and no setter clears the other two,
     * so once departure is non-null the page keeps showing it even after setArrival or
     * setInstruction.
     */
    public GeoAddress departure;
    public GeoAddress arrival;
    public ItineraryInstruction instruction;

    @Inject
    protected UserOptionsRepository userOptionsRepository;
    @Inject
    protected SharedPreferencesRepository prefs;

    protected TextView txtDistance;
    protected TextView txtDirection;
    protected ImageView imgDirection;
    protected ImageView icVoiceGuide;

    public MapNavigationInstructionsPageView(Context context) {
        super(context);
    }

    /**
     * Fills the labels and icon from the first non-null of departure, arrival and instruction;
     * with all three null, only the voice-guide icon is refreshed.
     */
    public void init() {
        if (departure != null) {
            txtDistance.setVisibility(VISIBLE);
            txtDistance.setText(R.string.common_departure);
            // A null or empty address falls back to the generic departure label, so the direction
            // line is not left blank.
            txtDirection.setText(!Strings.isNullOrEmpty(departure.getAddress()) ? departure.getAddress() : appContext.getString(R.string.common_departure));
            imgDirection.setImageResource(R.drawable.ic_itinerary_departure);
        } else if (arrival != null) {
            txtDistance.setVisibility(VISIBLE);
            txtDistance.setText(R.string.common_arrival);
            txtDirection.setText(!Strings.isNullOrEmpty(arrival.getAddress()) ? arrival.getAddress() : appContext.getString(R.string.common_arrival));
            imgDirection.setImageResource(R.drawable.gv_ic_itinerary_arrival);
        } else if (instruction != null) {
            // For HEAD_ON the distance label shows the cardinal direction as readable text; every
            // other type shows the distance from the previous instruction, formatted by Distances
            // with both flags false.
            if (instruction.getType().equals(ItineraryInstructionType.HEAD_ON)) {
                txtDistance.setText(ItineraryInstructionCardinalDirectionAndroidExtensionsKt.toReadableString(instruction.getCardinalDirection(), appContext));
            } else {
                txtDistance.setVisibility(VISIBLE);
                txtDistance.setText(Distances.INSTANCE.format(instruction.getDistanceFromPreviousInstruction(), false, false));
            }
            String name = ItineraryInstructionAndroidExtensionsKt.getRoadName(instruction, appContext);
            txtDirection.setText(Strings.isNullOrEmpty(name) ? "" : name);
            
            // An arrival instruction reuses the go-straight arrow; every other type gets its
            // drawable from the type extension.
            if(instruction.getType().equals(ItineraryInstructionType.REACHED_YOUR_DESTINATION)){
                imgDirection.setImageResource(R.drawable.gv_ic_instruction_type_arrow_go_straight);
            } else {
                imgDirection.setImageResource(ItineraryInstructionTypeAndroidExtensionsKt.getResourceDrawable(instruction.getType()));
            }
        }
        if (!isInEditMode()) {
            refreshVoiceGuideIcon();
        }
    }



    /**
     * Rewrites only the distance label, and only while the state's current instruction equals this
     * page's instruction, so pages for other steps keep the distance set by init(). A null state
     * or null current instruction is ignored.
     */
    @Subscribe
    public void onNavigationStateUpdated(OnNavigationProgressUpdatedEvent event) {
        if (instruction != null && event.state != null && event.state.getCurrentInstruction() != null) {
            if (event.state.getCurrentInstruction().equals(instruction)) {
                txtDistance.setText(Distances.INSTANCE.format(event.state.getDistanceToNextInstruction(), false, false));
            }
        }
    }

    public void showFacilityExplanations() {
        Dialogs.showFacilitiesExplanation(uiContext);
    }


    /**
     * Each setter calls init() at once, so the view fields must already be bound; build() in the
     * subclass ensures this by inflating before it returns.
     */
    public void setInstruction(ItineraryInstruction instruction) {
        this.instruction = instruction;
        init();
    }

    public void setDeparture(GeoAddress departure) {
        this.departure = departure;
        init();
    }

    public void setArrival(GeoAddress arrival) {
        this.arrival = arrival;
        init();
    }

    public void hideLeftArrow() {

    }

    public void hideRightArrow() {

    }


    /**
     * Posts the inverse of the stored flag: vocalGuide true posts EnableVoiceGuideEvent(false).
     * The icon is not changed here; it is redrawn when a NavigationSettingsUpdatedEvent arrives.
     */
    public void updateVoiceGuideSettings() {
        boolean value = !userOptionsRepository.getUserOptions().vocalGuide;
        bus.post(new EnableVoiceGuideEvent(value));
    }

    @Subscribe
    public void onNavigationSettingsUpdated(NavigationSettingsUpdatedEvent event) {
        refreshVoiceGuideIcon();
    }

    public void refreshVoiceGuideIcon() {
        if (userOptionsRepository.getUserOptions().vocalGuide) {
            icVoiceGuide.setImageResource(R.drawable.ic_voice_guide);
        } else {
            icVoiceGuide.setImageResource(R.drawable.ic_voice_guide_mute);
        }
    }

    /**
     * valueOf throws if the stored string is null or names no NavigationDisplayMode constant, so
     * the preference must hold a constant's exact name.
     */
    public void showFullscreen() {
        NavigationDisplayMode navigationDisplayMode = NavigationDisplayMode.valueOf(prefs.getString(appContext.getString(R.string.prefs_navigation_default_display_mode_value)));
        if (navigationDisplayMode == NavigationDisplayMode.MAP) {
            // If the default display mode is NavigationDisplayMode.MAP, then show the textual mode instead.
            bus.post(new SwitchNavigationDisplayModeEvent(NavigationDisplayMode.TEXTUAL));
        } else {
            bus.post(new SwitchNavigationDisplayModeEvent(navigationDisplayMode));
        }
    }
}
