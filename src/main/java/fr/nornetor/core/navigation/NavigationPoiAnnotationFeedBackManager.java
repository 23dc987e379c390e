/*
 * Feedback channel for points of interest along the route. It is handed its itinerary through
 * configure and redeclares setMute.
 */
package fr.nornetor.core.navigation;

import fr.nornetor.core.itinerary.FeedbackableItinerary;

public interface NavigationPoiAnnotationFeedBackManager extends NavigationFeedBackManager {

    void configure(FeedbackableItinerary itinerary);

    @Override
    void setMute(boolean isMute);

}
