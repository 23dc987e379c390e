/*
 * Hilt entry point in FragmentComponent; its one method lets the component inject the fields of a
 * UserTripListFragment_.
 */
package fr.nornetor.views.rides;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = UserTripListFragment_.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface UserTripListFragment__GeneratedInjector {
  void injectUserTripListFragment_(UserTripListFragment_ userTripListFragment);
}
