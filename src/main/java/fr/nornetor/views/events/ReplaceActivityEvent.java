package fr.nornetor.views.events;

import android.content.Intent;

/**
 * Replace activity event
 */
public class ReplaceActivityEvent {

    /**
     * Not final, so a receiver can reassign it after the event is posted. The constructor does not
     * check for null.
     */
    public Intent intent;

    /**
     * Constructor
     *
     * @param intent Intent of the activity
     */
    public ReplaceActivityEvent(Intent intent) {
        this.intent = intent;
    }
}
