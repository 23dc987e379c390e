/*
 * Pairs a navigation progress value with the itinerary instruction it relates to; the constructor
 * sets both public fields, and any holder can later reassign them.
 */
package fr.nornetor.views.map.events;

import fr.nornetor.core.itinerary.ItineraryInstruction;
import fr.nornetor.core.navigation.NavigationProgress;

public class ShowNavigationInstructionEvent {
    public ShowNavigationInstructionEvent(NavigationProgress navigationProgress, ItineraryInstruction instruction) {
        this.navigationProgress = navigationProgress;
        this.instruction = instruction;
    }

    public NavigationProgress navigationProgress;
    public ItineraryInstruction instruction;
}
