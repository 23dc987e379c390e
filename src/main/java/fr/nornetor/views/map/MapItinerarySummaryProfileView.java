/*
 * Shows one itinerary choice as a label in a row of profile buttons and reports taps on it.
 * `setProfile` stores a `ProfileItem` and calls `display`, which picks the label from the
 * itinerary type and then its bike profile, and styles the background and text colour by the
 * item's selected flag. A tap posts an `OnItinerarySelectedEvent` on the bus for the stored
 * itinerary. `display` does nothing until both the text view and the profile are set, so it can
 * safely run from `init` before any profile exists.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.itinerary.ItineraryBikeProfile;
import fr.nornetor.views.map.events.OnItinerarySelectedEvent;
import fr.telronex.nornetor.analytics.AnalyticsTracker;

import javax.inject.Inject;

@AndroidEntryPoint
public class MapItinerarySummaryProfileView extends Hilt_MapItinerarySummaryProfileView {

    @Inject
    AnalyticsTracker analytics;

    protected ViewGroup layProfile;
    protected TextView txtProfile;

    /**
     * Holds the itinerary and its selected flag; stays null until `setProfile` receives a non-null
     * item.
     */
    protected MapItinerarySummaryProfileListView.ProfileItem profile;

    public MapItinerarySummaryProfileView(Context context) {
        super(context);
    }

    public MapItinerarySummaryProfileView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapItinerarySummaryProfileView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Edit mode (the layout preview) skips `display`, so no profile data or resources are looked
     * up there.
     */
    public void init() {
        if (!isInEditMode()) {
            display();
        }
    }

    public void display() {
        if(txtProfile != null && profile != null) {
            // `FASTER` and `DIRECT` share one label; any other type leaves the text as it was.
            switch (profile.itinerary.getType()) {
                case FASTER:
                case DIRECT:
                    txtProfile.setText(R.string.gv_itinerary_type_direct);
                    break;
                case RECOMMENDED:
                    txtProfile.setText(R.string.gv_itinerary_type_recommended);
                    break;
                case SAFER:
                    txtProfile.setText(R.string.gv_itinerary_type_safer);
                    break;
                case RIDE:
                    txtProfile.setText(R.string.gv_itinerary_type_ride);
                    break;
            }

            // A `VTC` or `CARGO` bike profile replaces the type label set above; for example, a
            // `SAFER` `CARGO` itinerary shows the cargo label.
            if (profile.itinerary.getBikeProfile() == ItineraryBikeProfile.VTC)
                txtProfile.setText(R.string.common_bike_types_mountain);
            if (profile.itinerary.getBikeProfile() == ItineraryBikeProfile.CARGO)
                txtProfile.setText(R.string.common_bike_types_cargo);

            // The selected item gets the selected background with white text, and the others the
            // unselected background with very dark grey text.
            layProfile.setBackgroundResource(profile.isSelected ? R.drawable.bg_button_itinerary_type_selected : R.drawable.bg_button_itinerary_type_unselected);
            txtProfile.setTextColor(ContextCompat.getColor(uiContext, profile.isSelected ? R.color.text_always_white : R.color.primary_very_dark_gray));
        }
    }

    /**
     * Expects `setProfile` to have run first, since the event carries `profile.itinerary`.
     */
    public void onActionClicked() {
        bus.post(new OnItinerarySelectedEvent(profile.itinerary));
    }

    /**
     * A null argument is ignored, so the previous profile and its display stay in place.
     */
    public void setProfile(MapItinerarySummaryProfileListView.ProfileItem profile) {
        if(profile != null) {
            this.profile = profile;
            display();
        }
    }
}
