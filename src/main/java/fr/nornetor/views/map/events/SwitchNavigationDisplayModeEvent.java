/*
 * Carries the navigation display mode to switch to, stored in a public, non-final field that the
 * constructor sets.
 */
package fr.nornetor.views.map.events;

import fr.nornetor.core.itinerary.map.NavigationDisplayMode;

public class SwitchNavigationDisplayModeEvent {
    public SwitchNavigationDisplayModeEvent(NavigationDisplayMode navigationDisplayMode) {
        this.navigationDisplayMode = navigationDisplayMode;
    }

    public NavigationDisplayMode navigationDisplayMode;
}
