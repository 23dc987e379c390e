/*
 * Places a ride set marker at its icon point. The image is the ride set's icon, downloaded with
 * Picasso, resized, cropped by CircleTransform and cached in a static map shared by all instances.
 */
package fr.nornetor.views.map.mapbox.layers;

import android.content.Context;
import android.graphics.Bitmap;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.squareup.picasso.Picasso;

import fr.nornetor.core.common.BackendKt;
import fr.nornetor.core.rides.RideSet;
import fr.nornetor.core.utils.ExceptionsHandler;
import fr.nornetor.views.common.transformations.CircleTransform;
import fr.nornetor.views.map.utils.MapUtils;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MapboxRideSetMarker extends MapboxBaseMarker {

    public static HashMap<String, Bitmap> bitmaps = new HashMap<>();

    public MapboxRideSetMarker(Context context, Picasso picasso, RideSet rideSet) {
        super(String.valueOf(rideSet.getId()));
        super.withImageId(MapboxRideSetMarker.getRideSetImageId(context, picasso, rideSet));
        super.withCoords(new LatLng(rideSet.getGeoPointIcon().getLatitude(), rideSet.getGeoPointIcon().getLongitude()));
    }

    public static String getRideSetImageId(Context context, Picasso picasso, RideSet rideSet) {
        // The first group is the file name without its extension; for example,
        // /media/ride_icons/rideset_a.png gives rideset_a. An icon path that doesn't match yields
        // a null id.
        String regex = "/media/ride_icons/(rideset_.+)\\.(jpg|jpeg|png)";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(rideSet.getIcon());
        if (matcher.find()) {
            String imageId = matcher.group(1);
            try {

                if (!bitmaps.containsKey(imageId)) {
                    // A 30 dp square, converted to pixels for this device.
                    int sizeDP = 30;
                    // Picasso's get() loads synchronously, so this blocks the calling thread until
                    // the image is fetched.
                    Bitmap bitmap = picasso.load(BackendKt.getPhotoServerUrl(context) + rideSet.getIcon())
                            .resize(MapUtils.dip2px(context, sizeDP), MapUtils.dip2px(context, sizeDP))
                            .transform(new CircleTransform())
                            .get();

                    bitmaps.put(imageId, bitmap);
                }

                return imageId;
            } catch (Exception e) {
                ExceptionsHandler.handle(e);
                return null;
            }
        } else
            return null;
    }
}
