/*
 * Builds a bike-station marker whose image reflects the station's availability. The constructor
 * derives the availability from the station and asks the static getBikeStationImageId for an image
 * id. The first time an id is seen, that method renders the matching bitmap into the shared static
 * bitmaps cache, so later markers with the same look reuse it.
 */
package fr.nornetor.views.map.mapbox.layers;

import android.content.Context;
import android.graphics.Bitmap;

import com.mapbox.mapboxsdk.geometry.LatLng;

import fr.nornetor.R;
import fr.nornetor.core.bikestations.BikeStation;
import fr.nornetor.core.bikestations.BikeStationAvailability;
import fr.nornetor.core.utils.BikeStations;
import fr.nornetor.core.utils.Bitmaps;
import fr.nornetor.core.utils.ExceptionsHandler;
import fr.nornetor.core.utils.Internet;

import java.util.HashMap;

public class MapboxBikeStationMarker extends MapboxBaseMarker {

    protected Context context;
    protected boolean isBonus;
    /**
     * Shared by every instance and keyed by image id; entries are added here and never removed.
     */
    public static HashMap<String, Bitmap> bitmaps = new HashMap<>();

    public MapboxBikeStationMarker(Context context, BikeStation bikeStation) {
        super(String.valueOf(bikeStation.getId()));
        BikeStationAvailability availability = BikeStationAvailability.Companion.fromStation(bikeStation);
        super.withImageId(MapboxBikeStationMarker.getBikeStationImageId(context, availability, bikeStation.isBonus()));
        super.withCoords(new LatLng(bikeStation.getLatitude(), bikeStation.getLongitude()));
        this.context = context;
        this.isBonus = bikeStation.isBonus();
    }

    public static String getBikeStationImageId(Context context, BikeStationAvailability availability, boolean isBonus) {
        try {
            // Missing availability, stale data or no network all show the not-up-to-date image.
            // This test runs before the closed status, so a closed station seen offline still
            // looks not up to date.
            if (availability == null || !availability.isUpToDate() || !Internet.isAvailable(context)) {
                String imageId = context.getResources().getResourceName(R.drawable.ic_marker_bike_station_not_up_to_date);
                if (!bitmaps.containsKey(imageId)) {
                    bitmaps.put(imageId, Bitmaps.getVectorBitmap(context, R.drawable.ic_marker_bike_station_not_up_to_date));
                }
                return imageId;
            } else {
                if (availability.getStatus() == BikeStation.Status.CLOSED) {
                    String imageId = context.getResources().getResourceName(R.drawable.ic_marker_bike_station_closed);
                    if (!bitmaps.containsKey(imageId)) {
                        bitmaps.put(imageId, Bitmaps.getVectorBitmap(context, R.drawable.ic_marker_bike_station_closed));
                    }
                    return imageId;
                }

                // Open stations use an id from BikeStations that depends on availability and the
                // bonus flag, so stations that share an id share one bitmap.
                String imageId = BikeStations.getImageId(availability, isBonus);
                if (!bitmaps.containsKey(imageId)) {
                    bitmaps.put(imageId, BikeStations.getBitmapMarker(context, availability, isBonus, false));
                }
                return imageId;
            }
        } catch (Exception e) {
            ExceptionsHandler.handle(e);
            return null;
        }
    }
}
