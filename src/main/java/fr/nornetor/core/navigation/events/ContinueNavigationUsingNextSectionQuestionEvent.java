package fr.nornetor.core.navigation.events;

import fr.nornetor.core.itinerary.ItinerarySection;

/**
 * Asks the user whether to go on with the next section.
 */
public class ContinueNavigationUsingNextSectionQuestionEvent {

    public final ItinerarySection currentSection;
    public final ItinerarySection nextSection;

    public ContinueNavigationUsingNextSectionQuestionEvent(ItinerarySection currentSection, ItinerarySection nextSection) {
        this.currentSection = currentSection;
        this.nextSection = nextSection;
    }
}
