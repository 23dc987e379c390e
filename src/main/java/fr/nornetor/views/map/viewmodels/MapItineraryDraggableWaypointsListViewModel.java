/*
 * Holds a mutable waypoint list and an optional waypoint index in a ViewModel that outlives
 * configuration changes; a null index means none is set.
 */
package fr.nornetor.views.map.viewmodels;

import androidx.lifecycle.ViewModel;

import fr.nornetor.core.engine.Waypoint;

import java.util.ArrayList;

public class MapItineraryDraggableWaypointsListViewModel extends ViewModel {

    public ArrayList<Waypoint> waypoints = new ArrayList<>();
    public Integer numWaypointToUpdateAfterSearch = null;
}
