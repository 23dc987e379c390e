/*
 * Creates numbered step markers for itinerary editing with an empty object id, and caches one
 * drawn bitmap per step number in a static map shared by all instances.
 */
package fr.nornetor.views.map.mapbox.layers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.core.content.ContextCompat;

import com.mapbox.mapboxsdk.geometry.LatLng;

import fr.nornetor.R;
import fr.nornetor.core.utils.Bitmaps;

import java.util.HashMap;

public class MapboxItineraryEditStepMarker extends MapboxBaseMarker {

    public static HashMap<String, Bitmap> bitmaps = new HashMap<>();

    public MapboxItineraryEditStepMarker(Context context, int stepNumber, LatLng coords) {
        super("");
        super.withImageId(getStepImageId(context, stepNumber));
        super.withCoords(coords);
    }

    public static String getStepImageId(Context context, int stepNumber) {
        // The id is itinerary_edit_step_marker_ plus the number; for example, step 3 gives
        // itinerary_edit_step_marker_3.
        String imageId = String.format("%s_%s", "itinerary_edit_step_marker", stepNumber);
        if (bitmaps.containsKey(imageId)) {
            return imageId;
        } else {
            Bitmap bmp = Bitmaps.getVectorBitmap(context, R.drawable.ic_marker_ride_step);
            Canvas canvas = new Canvas(bmp);
            Paint paint = new Paint();

            String step = String.valueOf(stepNumber);
            paint.setTextSize(bmp.getWidth() / 1.8f);
            paint.setColor(ContextCompat.getColor(context, R.color.primary_white));
            // The sum of descent and ascent is usually negative, so subtracting half of it in the
            // y position moves the baseline down and centres the text vertically.
            int txtCenter = (int) (paint.descent() + paint.ascent());

            // Numbers with two or more digits start further left, at 0.35 of the width instead of
            // 0.52, so they fit in the icon.
            float stepFactor = stepNumber < 10 ? 0.52f : 0.35f;
            canvas.drawText(step, stepFactor * bmp.getWidth() + txtCenter / 2.0f, 0.55f * bmp.getHeight() - txtCenter / 2.0f, paint);

            bitmaps.put(imageId, bmp);

            return imageId;
        }
    }
}
