/*
 * A slide-up header that keeps the multiple-title layout but draws its titles in white. setFlyover
 * fills it from an itinerary request. It resets, takes the first and last waypoints and puts the
 * formatted distance between them in the sub-sub-title. The title comes from the destination, or a
 * reverse geocode is requested when the destination has no usable title; then the header redraws.
 */
package fr.nornetor.views.map.slideupviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import fr.nornetor.R;
import fr.nornetor.core.engine.GeoAddress;
import fr.nornetor.core.engine.Waypoint;
import fr.nornetor.core.engine.WaypointExtensionsKt;
import fr.nornetor.core.itinerary.ItineraryRequest;
import fr.nornetor.core.utils.Distances;
import fr.nornetor.core.utils.Strings;

import java.util.List;

/**
 * A slide-up header displaying title, sub-title & sub-sub-title in white text colors
 */
public class SlideUpMultipleTitleColoredHeaderView extends SlideUpMultipleTitleHeaderView {

    /**
     * Bound from the layout by SlideUpMultipleTitleColoredHeaderView_.onViewChanged; null until
     * then.
     */
    protected TextView txtDistanceFromLocation;
    protected ImageView imgLocation;

    public SlideUpMultipleTitleColoredHeaderView(Context context) {
        super(context);
    }
    
    public SlideUpMultipleTitleColoredHeaderView(Context context, AttributeSet attrs) {
        super (context, attrs);
    }
    
    public SlideUpMultipleTitleColoredHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super (context, attrs, defStyle);
    }

    //
    // "Public" methods
    //

    @Override
    public void display() {

        super.display();

        // The three title views are bound together, so a null txtTitle means the layout is not
        // bound yet and the colours are skipped.
        if (txtTitle != null) {
            txtTitle.setTextColor(ContextCompat.getColor(appContext, R.color.common_white));
            txtSubTitle.setTextColor(ContextCompat.getColor(appContext, R.color.common_white_disabled));
            txtSubSubTitle.setTextColor(ContextCompat.getColor(appContext, R.color.common_white));
        }
    }


    /**
     * Set the view for a flyover
     */
    public void setFlyover(ItineraryRequest.Builder itineraryRequestBuilder)
    {
        // A null builder leaves the header untouched; nothing is reset or redrawn.
        if (itineraryRequestBuilder != null)
        {
            reset();

            List<Waypoint> waypoints = itineraryRequestBuilder.getWaypoints();
            if (waypoints != null && !waypoints.isEmpty()) {

                Waypoint originWaypoint = waypoints.get(0);
                // With a single waypoint, origin and destination are the same object, so the
                // distance is 0 and that zero distance is what gets formatted.
                Waypoint destinationWaypoint = waypoints.get(waypoints.size() - 1);

                // Cleared first so the sub-sub-title ends up empty when either end lacks a
                // location.
                subsubtitle = "";
                if (WaypointExtensionsKt.hasLocation(originWaypoint) && WaypointExtensionsKt.hasLocation(destinationWaypoint)) {
                    double distance = originWaypoint.toGeoPoint().distanceTo(destinationWaypoint.toGeoPoint());
                    subsubtitle = Distances.format(distance);
                }

                // An empty title or the generic unknown-address text triggers reverse geocoding,
                // and the title is not set here.
                if (Strings.isNullOrEmpty(destinationWaypoint.getTitle()) ||
                        destinationWaypoint.getTitle().equals(appContext.getString(R.string.common_unknownAddress))) {
                    reverseGeocodeGeoAddress(new GeoAddress(
                            destinationWaypoint.getTitle(), destinationWaypoint.getLatitude(), destinationWaypoint.getLongitude()));
                } else {
                    title = splitAddress(destinationWaypoint.getTitle());
                }
            }

            // Runs even when the waypoint list is null or empty, redrawing the state reset left.
            display();
        }
    }

}
