package fr.nornetor.views.common.events;

/**
 * Shows the debug metrics overlay.
 */
public class DisplayMetricsViewEvent {
}
