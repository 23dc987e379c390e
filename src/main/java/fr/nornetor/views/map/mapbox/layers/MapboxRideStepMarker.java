/*
 * Creates a numbered marker for one ride step, whose object id is the ride id and the step id
 * joined by a semicolon. It draws the step order onto the step icon and caches one bitmap per
 * number in a static map.
 */
package fr.nornetor.views.map.mapbox.layers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.core.content.ContextCompat;

import com.mapbox.mapboxsdk.geometry.LatLng;

import fr.nornetor.R;
import fr.nornetor.core.rides.Ride;
import fr.nornetor.core.rides.RideStep;
import fr.nornetor.core.utils.Bitmaps;

import java.util.HashMap;

public class MapboxRideStepMarker extends MapboxBaseMarker {

    public static HashMap<String, Bitmap> bitmaps = new HashMap<>();

    public MapboxRideStepMarker(Context context, Ride ride, RideStep rideStep) {
        super(String.format("%s;%s", ride.getId(), rideStep.getId()));
        super.withImageId(getRideStepImageId(context, rideStep.getOrder()));
        super.withCoords(new LatLng(rideStep.getGeoPoint().getLatitude(), rideStep.getGeoPoint().getLongitude()));
    }

    public static String getRideStepImageId(Context context, int stepNumber) {
        // For example, order 4 gives marker_ride_step_4; a cached id is returned at once without
        // drawing.
        String imageId = String.format("%s_%s", "marker_ride_step", stepNumber);
        if (bitmaps.containsKey(imageId)) {
            return imageId;
        } else {
            // Each new number gets a fresh bitmap, which the canvas draws into before it is
            // cached.
            Bitmap bmp = Bitmaps.getVectorBitmap(context, R.drawable.ic_marker_ride_step);
            Canvas canvas = new Canvas(bmp);
            Paint paint = new Paint();

            String step = String.valueOf(stepNumber);
            paint.setTextSize(bmp.getWidth() / 1.8f);
            paint.setColor(ContextCompat.getColor(context, R.color.primary_white));
            int txtCenter = (int) (paint.descent() + paint.ascent());

            // One-digit numbers start at half the width and longer numbers at 0.35 of it, with the
            // text shifted by half its height around 0.55 of the height.
            float stepFactor = stepNumber < 10 ? 0.5f : 0.35f;
            canvas.drawText(step, stepFactor * bmp.getWidth() + txtCenter / 2.0f, 0.55f * bmp.getHeight() - txtCenter / 2.0f, paint);

            bitmaps.put(imageId, bmp);

            return imageId;
        }
    }
}
