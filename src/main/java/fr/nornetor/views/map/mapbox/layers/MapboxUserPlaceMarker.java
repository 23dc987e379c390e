/*
 * Makes a marker for a saved user place, anchored at its bottom and drawn at 0.9 scale, with the
 * image chosen from the place type.
 */
package fr.nornetor.views.map.mapbox.layers;

import android.content.Context;

import com.mapbox.mapboxsdk.geometry.LatLng;

import fr.nornetor.R;
import fr.nornetor.core.userplaces.UserPlace;

public class MapboxUserPlaceMarker extends MapboxBaseMarker {

    public MapboxUserPlaceMarker(Context context, UserPlace userPlace) {
        // The object id is the place id as text.
        super(String.valueOf(userPlace.getId()));
        super.withImageId(getUserPlaceImageId(context, userPlace));
        super.withCoords(new LatLng(userPlace.getLatitude(), userPlace.getLongitude()));
        super.withIconAnchor("bottom");
        super.withIconSize(0.9f);
    }

    /**
     * Returns the drawable resource name for home, work or other places, and null for any other
     * type.
     */
    public static String getUserPlaceImageId(Context context, UserPlace userPlace) {
        switch (userPlace.getType()) {
            case HOME:
                return context.getResources().getResourceName(R.drawable.ic_marker_user_place_home);
            case WORK:
                return context.getResources().getResourceName(R.drawable.ic_marker_user_place_work);
            case OTHER:
                return context.getResources().getResourceName(R.drawable.ic_marker_user_place_other);
            default:
                return null;
        }
    }
}
