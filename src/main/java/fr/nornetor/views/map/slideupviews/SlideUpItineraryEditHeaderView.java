/*
 * Summary header for an itinerary being edited, showing duration, distance and the share of
 * recommended roads; its validate button posts the itinerary on the event bus. setItinerary copies
 * the numbers into fields, builds the percentage text, then calls display, which writes them to
 * the text views on the UI thread. display does nothing until views are bound and a positive
 * distance is stored.
 */
package fr.nornetor.views.map.slideupviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import fr.nornetor.App;
import fr.nornetor.R;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.itinerary.Itinerary;
import fr.nornetor.core.itinerary.RoadTypeDistances;
import fr.nornetor.core.utils.Analytics;
import fr.nornetor.core.utils.Distances;
import fr.nornetor.core.utils.Durations;
import fr.nornetor.core.utils.Strings;
import fr.nornetor.injects.base.BaseConstraintLayout;
import fr.nornetor.views.map.events.OnItineraryEditValidatedEvent;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import javax.inject.Inject;

@EViewGroup(R.layout.view_slideup_itinerary_edit_header)
public class SlideUpItineraryEditHeaderView extends BaseConstraintLayout {

    @Inject
    public Analytics analytics;
    @Inject
    public GeoLocationManager geoLocationManager;

    @ViewById(R.id.txtDistance)
    public TextView txtDistance;
    @ViewById(R.id.txtDuration)
    public TextView txtDuration;
    @ViewById(R.id.txtPercentFacilities)
    public TextView txtPercentFacilities;

    public Itinerary itinerary;
    /**
     * Total distance copied from the itinerary's road-type distances; zero or less means there is
     * nothing to show.
     */
    public long distance;
    public long duration;
    /**
     * Text that is already formatted; null or empty hides the percentage view.
     */
    public String percentFacilities;

    public SlideUpItineraryEditHeaderView(Context context) {
        super(context);
    }

    public SlideUpItineraryEditHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlideUpItineraryEditHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void inject() {
        ((App)appContext).getDirectInjector().inject(this);
    }

    @AfterViews
    public void init()
    {
        if (!isInEditMode())
            display();
    }

    @UiThread(propagation = UiThread.Propagation.REUSE)
    public void display()
    {
        // Returning early touches no view, so after reset the texts written earlier stay on screen
        // until a new itinerary is set.
        if (txtDistance == null || distance <= 0)
            return;

        txtDuration.setText(Durations.format(duration));
        txtDistance.setText("(" + Distances.format(distance) + ")");
        txtPercentFacilities.setVisibility(!Strings.isNullOrEmpty(percentFacilities) ? VISIBLE : GONE);
        txtPercentFacilities.setText(percentFacilities);
    }


    /**
     * Logs a menu click, then posts the stored itinerary, which is null if setItinerary never
     * received a non-null one.
     */
    @Click(R.id.btnValidate)
    public void validate()
    {
        analytics.menuClick("MenuMainItinerary");
        bus.post(new OnItineraryEditValidatedEvent(itinerary));
    }

    public void setItinerary(Itinerary itinerary)
    {
        // A null itinerary is ignored, leaving the current values and display unchanged.
        if (itinerary == null)
            return;

        reset();

        this.itinerary = itinerary;

        RoadTypeDistances distances = itinerary.distances;
        distance = distances.total;
        duration = itinerary.duration;

        // The float cast avoids integer division, and the int cast truncates. For example, 2999
        // recommended out of 12000 total gives 0.2499 × 100 = 24.99, which is shown as 24.
        int percent = (int)(distances.recommendedRoads / (float)distances.total * 100);
        percentFacilities = appContext.getString(R.string.itinerary_dedicatedRoads_label_android, percent);

        display();
    }

    /**
     * Clears the numbers but keeps the itinerary reference and the texts already on screen.
     */
    public void reset()
    {
        distance = 0;
        duration = 0;
        percentFacilities = null;
    }
}
