/*
 * Declares the Hilt entry point, installed in the view component, through which the draggable list
 * view receives injected members.
 */
package fr.nornetor.views.map;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = MapItineraryWaypointDraggableListView.class)
@InstallIn(ViewComponent.class)
@GeneratedEntryPoint
public interface MapItineraryWaypointDraggableListView_GeneratedInjector {

  /**
   * Takes the view instance whose injected members are to be filled.
   */
  void injectMapItineraryWaypointDraggableListView(MapItineraryWaypointDraggableListView mapItineraryWaypointDraggableListView);
}
