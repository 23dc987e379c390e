/*
 * Declares the Hilt entry point, installed in the fragment component, through which the summary
 * fragment receives injected members.
 */
package fr.nornetor.views.map;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = MapItineraryWaypointsSummaryFragment.class)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface MapItineraryWaypointsSummaryFragment_GeneratedInjector {

  /**
   * Takes the fragment instance whose injected members are to be filled.
   */
  void injectMapItineraryWaypointsSummaryFragment(MapItineraryWaypointsSummaryFragment mapItineraryWaypointsSummaryFragment);
}
