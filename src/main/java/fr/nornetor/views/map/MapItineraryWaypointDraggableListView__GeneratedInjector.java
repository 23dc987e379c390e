/*
 * Declares the Hilt entry point, installed in the view component, through which the draggable list
 * view subclass receives injected members.
 */
package fr.nornetor.views.map;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = MapItineraryWaypointDraggableListView_.class)
@InstallIn(ViewComponent.class)
@GeneratedEntryPoint
public interface MapItineraryWaypointDraggableListView__GeneratedInjector {

  /**
   * Takes the subclass instance whose injected members are to be filled.
   */
  void injectMapItineraryWaypointDraggableListView_(MapItineraryWaypointDraggableListView_ mapItineraryWaypointDraggableListView_);
}
