/*
 * Ride step feedback channel that takes its itinerary through configure and redeclares setMute.
 */
package fr.nornetor.core.navigation;

import fr.nornetor.core.itinerary.FeedbackableItinerary;

public interface NavigationRideStepFeedBackManager extends NavigationFeedBackManager {
    void configure(FeedbackableItinerary itinerary);

    @Override
    void setMute(boolean isMute);
}
