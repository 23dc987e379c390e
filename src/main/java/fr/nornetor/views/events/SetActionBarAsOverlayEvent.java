package fr.nornetor.views.events;

/**
 * Set action bar as overlay event
 */
public class SetActionBarAsOverlayEvent {
}
