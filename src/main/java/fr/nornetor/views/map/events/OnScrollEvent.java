/*
 * Carries one flag for whether a scroll came from the user, defaulting to false.
 */
package fr.nornetor.views.map.events;

public class OnScrollEvent {
    public boolean isUserScroll;

    public OnScrollEvent() {
        isUserScroll = false;
    }

    public OnScrollEvent(boolean isUserScroll) {
        this.isUserScroll = isUserScroll;
    }
}
