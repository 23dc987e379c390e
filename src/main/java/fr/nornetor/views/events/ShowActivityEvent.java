package fr.nornetor.views.events;

import android.content.Intent;

/**
 * Show activity event
 */
public class ShowActivityEvent {

    /**
     * Final, so it is fixed at construction, though the Intent it points to can still be changed.
     * Null is not checked.
     */
    public final Intent intent;

    /**
     * Constructor
     *
     * @param intent Intent of the activity
     */
    public ShowActivityEvent(Intent intent) {
        this.intent = intent;
    }
}
