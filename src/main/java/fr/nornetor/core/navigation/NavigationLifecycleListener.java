/*
 * Callbacks for the stages of a navigation session: start, pause, resume, stop and arrival, plus
 * moves past intermediate waypoints, between sections and onto chained itineraries.
 */
package fr.nornetor.core.navigation;

import fr.nornetor.core.engine.Waypoint;
import fr.nornetor.core.itinerary.Itinerary;
import fr.nornetor.core.itinerary.ItinerarySection;

public interface NavigationLifecycleListener {

    void onNavigationStarted(Itinerary itinerary, ItinerarySection itinerarySection);

    void onNavigationPaused();

    void onNavigationResumed();

    void onNavigationStopped();

    void onNavigationReachedArrival(Itinerary itinerary, ItinerarySection itinerarySection);

    void onNavigationReachedIntermediateWaypoint(Waypoint intermediateWaypoint);

    void onNavigationContinueOnNextItinerary(Itinerary nextItinerary);

    void onNavigationContinueOnNextSection(ItinerarySection itinerarySection);

    /**
     * Receives both the finished itinerary and the next one, whereas
     * onNavigationContinueOnNextItinerary receives only the next.
     */
    void onNavigationReachedEndOfIntermediateItinerary(Itinerary itineraryFinished, Itinerary nextItinerary);

    /**
     * Section-level counterpart of the itinerary end callback, receiving the finished section and
     * the section that follows.
     */
    void onNavigationReachedEndOfIntermediateSection(ItinerarySection itinerarySectionFinished, ItinerarySection nextSection);
}
