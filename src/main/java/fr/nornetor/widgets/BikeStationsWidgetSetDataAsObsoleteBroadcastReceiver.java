/*
 * Runs on each tick of the alarm set by BikeStationWidgetProvider and marks the widgets' data as
 * stale. Under a partial wake lock it builds a widget layout showing the refresh label and area,
 * points the station list at BikeStationsWidgetAdapterService with the stale extra set to true,
 * and pushes it to all widgets of the provider at once. The lock is released in finally, even if
 * an update step throws.
 */
package fr.nornetor.widgets;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.PowerManager;
import android.view.View;
import android.widget.RemoteViews;

import fr.nornetor.R;

public class BikeStationsWidgetSetDataAsObsoleteBroadcastReceiver extends BroadcastReceiver 
{
    public PowerManager.WakeLock wakeLock;

    public BikeStationsWidgetSetDataAsObsoleteBroadcastReceiver() 
    {
        super();
    }

    @Override
    public void onReceive(final Context context, final Intent intent) 
    {
        // Cleared first so the finally block only sees a lock taken in this call.
        this.wakeLock = null;

        try
        {
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            this.wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, BikeStationsWidgetSetDataAsObsoleteBroadcastReceiver.class.getName());
            this.wakeLock.acquire();

            RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.widget_bike_stations);
            rv.setTextViewText(R.id.txtUpdate, context.getString(R.string.poi_bikeStation_action_refresh));
            rv.setViewVisibility(R.id.layUpdate, View.VISIBLE);

            Intent adapterIntent = new Intent(context, BikeStationsWidgetAdapterService.class);
            adapterIntent.putExtra(BikeStationsWidgetAdapterService.EXTRA_IS_OBSOLETE, true);
            // Encoding the intent as its data keeps it distinct from the provider's false-flag
            // intent, so a separate list adapter is bound.
            adapterIntent.setData(Uri.parse(adapterIntent.toUri(Intent.URI_INTENT_SCHEME)));

            // update remote views w/ result from Intent
            rv.setRemoteAdapter(R.id.lstBikeStations, adapterIntent);

            ComponentName componentName = new ComponentName(context, BikeStationWidgetProvider.class);

            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            // Updating by component name applies the same views to every widget of the provider.
            appWidgetManager.updateAppWidget(componentName, rv);
        } 
        finally
        {
            if(this.wakeLock != null && this.wakeLock.isHeld())
                this.wakeLock.release();
        }
    }
}
