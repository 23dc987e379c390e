/*
 * Small panel with two actions: backToItinerary posts CancelItineraryEditEvent on the bus, and
 * displayHelp opens a help dialog.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.utils.Dialogs;
import fr.nornetor.views.map.events.CancelItineraryEditEvent;

@AndroidEntryPoint
public class MapItineraryEditSummaryView extends Hilt_MapItineraryEditSummaryView {

    public MapItineraryEditSummaryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void backToItinerary() {
        bus.post(new CancelItineraryEditEvent());
    }

    public void displayHelp() {
        // Title and description are resolved through appContext, while uiContext is passed as the
        // first argument; the close label and the help icon are also supplied.
        Dialogs.ask(uiContext,
                appContext.getString(R.string.itinerary_edit_help_title),
                appContext.getString(R.string.itinerary_edit_help_description),
                appContext.getString(R.string.common_action_close),
                "",
                R.drawable.ic_prefs_help,
                null,
                null,
                null);
    }
}
