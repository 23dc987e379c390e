/*
 * Declares the Hilt entry point, installed in the fragment component, through which the component
 * injects the members of a ComposeLiveTrackerStatsFragment.
 */
package fr.nornetor.views.map.livetracker;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ComposeLiveTrackerStatsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ComposeLiveTrackerStatsFragment_GeneratedInjector {
  void injectComposeLiveTrackerStatsFragment(
      ComposeLiveTrackerStatsFragment composeLiveTrackerStatsFragment);
}
