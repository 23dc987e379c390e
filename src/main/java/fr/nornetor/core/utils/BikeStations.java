/*
 * Draws bike-station map markers as 64x64 bitmaps: a white disc, a light grey ring, and a coloured
 * arc whose length and colour follow the share of available bikes among bikes plus free places,
 * with an optional bike count or "B" badge in the middle. The four Paint objects are static state
 * shared by every call, and getBitmapMarker sets the arc colour and text size on them before each
 * draw. getImageId derives the same percentage but builds a name string instead of drawing.
 */
package fr.nornetor.core.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import fr.nornetor.core.bikestations.BikeStationAvailability;
import fr.nornetor.views.map.utils.MapUtils;

public final class BikeStations
{

    public final static Paint filledCirclePaint;
    public final static Paint strokedCirclePaint;
    public final static Paint strokedArcPaint;
    public final static Paint textPaint;

    /**
     * Indexed by percentage / 20, giving five bands of 20 points each; the sixth entry repeats the
     * fifth so that exactly 100% (index 5) stays in bounds.
     */
    public final static int[] arcColorArray = new int[]{Color.rgb(244, 67, 54), Color.rgb(255, 152,  0), Color.rgb(255, 193,  7), Color.rgb(139, 195,  74), Color.rgb(76, 175,  80), Color.rgb(76, 175,  80)};

    static
    {
        filledCirclePaint = new Paint();
        filledCirclePaint.setAntiAlias(true);
        filledCirclePaint.setStyle(Paint.Style.FILL);
        filledCirclePaint.setColor(Color.WHITE);

        strokedCirclePaint = new Paint();
        strokedCirclePaint.setAntiAlias(true);
        strokedCirclePaint.setStyle(Paint.Style.STROKE);
        strokedCirclePaint.setStrokeWidth(8);
        strokedCirclePaint.setColor(Color.rgb(232, 232, 232));

        strokedArcPaint = new Paint();
        strokedArcPaint.setAntiAlias(true);
        strokedArcPaint.setStyle(Paint.Style.STROKE);
        strokedArcPaint.setStrokeCap(Paint.Cap.SQUARE);
        strokedArcPaint.setStrokeWidth(10);

        strokedCirclePaint.setAntiAlias(true);

        textPaint = new Paint();
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.rgb(124, 124, 124));
    }

    // ------------------------------------------------------
    //
    // Methods
    //
    // ------------------------------------------------------

    public static String getImageId(BikeStationAvailability availability, boolean showBadge)
    {
        // Share of bikes among all docks: 3 bikes and 9 free places give 3*100/12 = 25. A station
        // with 0 of both gives 0 instead of dividing by zero, and the int cast truncates, so 2 of
        // 3 gives 66.
        float totalPlaces = availability.getAvailableBikes() + availability.getAvailablePlaces();
        int pourcent = (totalPlaces == 0) ? 0 : (int) ((float) availability.getAvailableBikes() * 100 / totalPlaces);

        // With 25% and a badge the result is ic_marker_bike_station_25B; without one it is
        // ic_marker_bike_station_25.
        return String.format("ic_marker_bike_station_%d%s", pourcent, (showBadge) ? "B" : "");
    }

    public static Drawable getDrawableMarker(Context context, BikeStationAvailability availability, boolean upperTransparentBadge, boolean showNumberBikes)
    {
        return new BitmapDrawable(context.getResources(), BikeStations.getBitmapMarker(context, availability, upperTransparentBadge, showNumberBikes));
    }

    public static Bitmap getBitmapMarker(Context context, BikeStationAvailability availability, boolean upperTransparentBadge, boolean showNumberBikes)
    {
        float totalPlaces = availability.getAvailableBikes() + availability.getAvailablePlaces();
        int pourcent = (totalPlaces == 0) ? 0 : (int) ((float) availability.getAvailableBikes() * 100 / totalPlaces);
        int arcColorIndex = pourcent / 20;

        // All drawing is centred at (32,32); the filled disc of radius 28 sits under the ring of
        // radius 24.
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        canvas.drawCircle(32, 32, 28, filledCirclePaint);

        canvas.drawCircle(32, 32, 24, strokedCirclePaint);

        // Bounds from 8 to 56 give a radius of 24, so the arc lies on the grey ring. Drawing
        // starts at 270 degrees, the top, and sweeps 3.6 degrees per percent: 25% gives 90
        // degrees. Below 1% the sweep is forced to a full 360, so an empty station shows a
        // complete ring in the first colour.
        RectF rectF = new RectF(8, 8, 56, 56);
        float targetSweep = (float) pourcent * 3.6f;
        float sweep = (targetSweep <= 360) ? targetSweep : 360;
        sweep = (pourcent < 1) ? 360 : sweep;
        strokedArcPaint.setColor(arcColorArray[arcColorIndex]);
        canvas.drawArc(rectF, 270, sweep, false, strokedArcPaint);

        if(showNumberBikes)
        {
            // The text size is 32/3 dp in pixels; offsetting x and y by a third of it places the
            // count near the centre, and counts of 10 or more move 5 px further left for the extra
            // digit.
            float textSize = MapUtils.dp2px(context, 32f / 3f);
            float xCoord = 32 - textSize / 3;
            float yCoord = 32 + textSize / 3;
            if(availability.getAvailableBikes() >= 10)
                xCoord -= 5;

            textPaint.setTextSize(textSize);
            textPaint.setAntiAlias(true);
            canvas.drawText(Integer.toString(availability.getAvailableBikes()), xCoord, yCoord, textPaint);
        }
        else if(upperTransparentBadge)
        {
            float textSize = MapUtils.dp2px(context, 32f / 3f);
            textPaint.setTextSize(textSize);
            canvas.drawText("B", 32 - textSize / 3, 32 + textSize / 3, textPaint);
        }

        return bitmap;
    }
}
