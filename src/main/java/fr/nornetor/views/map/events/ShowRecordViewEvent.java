/*
 * An empty class with no fields, so the type alone conveys the event.
 */
package fr.nornetor.views.map.events;

public class ShowRecordViewEvent {
    public ShowRecordViewEvent() {}
}
