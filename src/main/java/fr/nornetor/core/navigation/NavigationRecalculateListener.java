/*
 * Reports the three outcomes of route recalculation: its start, success with the new itinerary, or
 * failure.
 */
package fr.nornetor.core.navigation;

import fr.nornetor.core.itinerary.Itinerary;

public interface NavigationRecalculateListener {

    void onNavigationStartRecalculating();

    void onNavigationRecalculationSuccess(Itinerary recalculateItinerary);

    void onNavigationRecalculationFail();
}
