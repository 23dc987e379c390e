/*
 * Event that carries an `until` count, which stays zero unless a caller assigns the public field.
 */
package fr.nornetor.views.events;

public class ClearFragmentsEvent {
    public int until = 0;

    public int getUntil() {
        return until;
    }
}
