package fr.nornetor.views.common.events;

/**
 * Hides the debug metrics overlay.
 */
public class HideMetricsViewEvent {
}
