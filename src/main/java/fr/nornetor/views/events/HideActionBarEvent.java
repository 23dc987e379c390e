package fr.nornetor.views.events;

/**
 * Hide action bar event
 */
public class HideActionBarEvent {
}
