/*
 * Fragment state kept across configuration changes: two one-shot flags starting false, a
 * sliding-mode stack left null until assigned, the display mode starting at MAP, and a nested
 * summary state object created eagerly with this model.
 */
package fr.nornetor.views.map.viewmodels;

import androidx.lifecycle.ViewModel;

import fr.nornetor.core.itinerary.map.NavigationDisplayMode;
import fr.nornetor.views.map.SlidingModeStack;

public class MapMainFragmentViewModel extends ViewModel {

    public boolean isInitialLocationShown = false;
    public boolean hasExtraDeepLinkDataBeenHandled = false;
    public SlidingModeStack slidingModeStack = null;
    public NavigationDisplayMode currentNavigationDisplayMode = NavigationDisplayMode.MAP;
    public MapItineraryWaypointsSummaryViewModel viewMapItineraryWaypointsSummaryViewModel = new MapItineraryWaypointsSummaryViewModel();
}
