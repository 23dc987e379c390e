package fr.nornetor.views.events;

/**
 * Show action bar event
 */
public class ShowActionBarEvent {
}
