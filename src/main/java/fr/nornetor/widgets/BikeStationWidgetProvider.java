/*
 * Drives the bike-station home-screen widget. onUpdate builds each widget's RemoteViews: its list
 * is filled by BikeStationsWidgetAdapterService, its rows open MainActivity, and its hidden
 * refresh area sends a broadcast to BikeStationsWidgetUpdateDataBroadcastReceiver. onUpdate and
 * onEnabled also schedule a repeating alarm that fires
 * BikeStationsWidgetSetDataAsObsoleteBroadcastReceiver, which marks the data stale and reveals the
 * refresh area; onDisabled cancels that alarm. An ACTION_APPWIDGET_UPDATE received here reruns
 * onUpdate for every widget id of this provider.
 */
package fr.nornetor.widgets;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RemoteViews;

import fr.nornetor.R;
import fr.nornetor.views.MainActivity_;

public class BikeStationWidgetProvider extends AppWidgetProvider
{
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] ids)
    {
        // The loop index i, not ids[i], goes into the extras below; the widget itself is addressed
        // by ids[i] only in updateAppWidget.
        for (int i = 0; i < ids.length; ++i)
        {
            RemoteViews remoteView = new RemoteViews(context.getPackageName(), R.layout.widget_bike_stations);

            Intent intent = new Intent(context, BikeStationsWidgetAdapterService.class);
            // add the widget index to the intent extras.
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, i);
            // indicate that data is not obsolete
            intent.putExtra(BikeStationsWidgetAdapterService.EXTRA_IS_OBSOLETE, false);
            // Setting the intent's own URI as its data makes intents with different extras compare
            // as different, so the system does not reuse one cached list adapter for both.
            intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));

            // update remote views w/ result from Intent
            remoteView.setRemoteAdapter(R.id.lstBikeStations, intent);

            // list items open the main activity
            Intent clickIntent = MainActivity_.intent(context).get();
            // Request code 0 with FLAG_UPDATE_CURRENT gives one shared pending intent whose extras
            // are replaced on each update.
            PendingIntent clickPendingIntent = PendingIntent.getActivity(context, 0, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            remoteView.setPendingIntentTemplate(R.id.lstBikeStations, clickPendingIntent);

            // pending intent sent when the update layout is clicked
            Intent updateDataIntent = new Intent(context, BikeStationsWidgetUpdateDataBroadcastReceiver.class);
            updateDataIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, i);
            updateDataIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            // Same target and request code 0 give every widget the same pending intent; with flags
            // 0 an existing one is returned unchanged, so it keeps the extras it was first created
            // with.
            PendingIntent updateDataPendingIntent = PendingIntent.getBroadcast(context, 0, updateDataIntent, 0);

            // The refresh area starts hidden; the obsolescence receiver makes it visible later.
            remoteView.setViewVisibility(R.id.layUpdate, View.GONE);
            remoteView.setOnClickPendingIntent(R.id.layUpdate, updateDataPendingIntent);

            appWidgetManager.updateAppWidget(ids[i], remoteView);
        }

        // Rearming replaces any earlier alarm for the same pending intent, so the stale countdown
        // restarts from now.
        BikeStationWidgetProvider.waitBeforeObsolescence(context);

        super.onUpdate(context, appWidgetManager, ids);
    }

    @Override
    public void onEnabled(Context context)
    {
        super.onEnabled(context);

        BikeStationWidgetProvider.waitBeforeObsolescence(context);
    }

    @Override
    public void onDisabled(Context context)
    {
        AlarmManager mgr = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, BikeStationsWidgetSetDataAsObsoleteBroadcastReceiver.class);
        // This intent must match the one built in waitBeforeObsolescence for cancel to find the
        // alarm.
        mgr.cancel(PendingIntent.getBroadcast(context, 0, intent, 0));

        super.onDisabled(context);
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        super.onReceive(context, intent);

        final String action = intent.getAction();

        // Only the update action triggers a rebuild; other actions are left to the base class.
        if (action.equals(AppWidgetManager.ACTION_APPWIDGET_UPDATE))
        {
            this.updateWidget(context);
        }
    }

    /**
     * Schedules the stale-data receiver with RTC_WAKEUP, first 1000 ms from now and then every
     * 1000 ms; the fixed component and request code make each call replace the previous alarm.
     */
    public static void waitBeforeObsolescence(Context context)
    {
        AlarmManager mgr = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);

        Intent intent = new Intent(context, BikeStationsWidgetSetDataAsObsoleteBroadcastReceiver.class);
        PendingIntent pi = PendingIntent.getBroadcast(context, 0, intent, 0);

        mgr.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 1000, 1000, pi);
    }

    /**
     * Looks up the ids of all widgets owned by this provider and rebuilds them through onUpdate.
     */
    public final void updateWidget(Context context)
    {
        final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        final ComponentName provider = new ComponentName(context.getPackageName(), BikeStationWidgetProvider.class.getName());
        this.onUpdate(context, appWidgetManager, appWidgetManager.getAppWidgetIds(provider));
    }
}
