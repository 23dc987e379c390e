package fr.telronex.nornetor.analytics;

/**
 * Receives screen views, events and user properties, with a separate argument-free start call.
 */
public interface AnalyticsTracker {
    void start();

    void screenView(final ScreenView p0);

    void event(final Event p0);

    void userProperty(final UserProperty p0);
}
