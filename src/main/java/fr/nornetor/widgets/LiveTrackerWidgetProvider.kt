/*
 * Renders the live tracker home-screen widget in one of two states and wires its tap to
 * LiveTrackerClickListenerBroadcastReceiver. onUpdate draws each requested widget id using
 * LiveTrackerService.isStarted(). updateWidget lives in the companion so code outside an update
 * cycle can redraw a widget with an explicit state.
 */
package fr.nornetor.widgets

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import fr.nornetor.R
import fr.nornetor.core.utils.AppUtils
import fr.nornetor.services.LiveTrackerService

class LiveTrackerWidgetProvider : AppWidgetProvider() {
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        for (widgetId in appWidgetIds) updateWidget(context, appWidgetManager, widgetId, LiveTrackerService.isStarted())
    }

    override fun onDisabled(context: Context) {
    }

    override fun onEnabled(context: Context) {
    }

    companion object {
        fun updateWidget(context: Context, appWidgetManager: AppWidgetManager, widgetId: Int, isStarted: Boolean) {
            // Construct the RemoteViews object
            val views = RemoteViews(context.packageName, R.layout.live_tracker_shortcut_widget)

            // Set button texts and images based on tracker state
            val imageId = if (isStarted) R.drawable.ic_stop else R.drawable.ic_widget_record
            // Together with imageId, the started state shows a stop icon on a red circle with the
            // stop label. The stopped state shows the record icon on a white circle labelled with
            // the app name.
            val backgroundImageId = if (isStarted) R.drawable.shape_round_red else R.drawable.shape_round_white
            val text = if (isStarted) context.getString(R.string.common_action_stop) else AppUtils.getAppName(context)
            views.setImageViewResource(R.id.imgLiveTracker, imageId)
            views.setImageViewResource(R.id.imgLiveTrackerBackground, backgroundImageId)
            views.setTextViewText(R.id.txtLiveTracker, text)


            // Set click listeners
            val intent = Intent(context, LiveTrackerClickListenerBroadcastReceiver::class.java)

            // Request code 0 and the same explicit intent give every widget the same
            // PendingIntent, and FLAG_UPDATE_CURRENT refreshes that one instead of creating
            // another. FLAG_IMMUTABLE is required for apps targeting Android 12 or later.
            val pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            views.setOnClickPendingIntent(R.id.wgtLiveTracker, pendingIntent)

            // Update the app widget
            appWidgetManager.updateAppWidget(widgetId, views)
        }
    }
}
