/*
 * Analytics contract for starting tracking and reporting screen views, events and user properties.
 */
package fr.telronex.nornetor.analytics;

public interface AnalyticsTracker {
    void start();

    void screenView(final ScreenView screen);

    void event(final Event event);

    void userProperty(final UserProperty userProperty);
}
