/*
 * Hilt entry point in FragmentComponent; its one method lets the component inject the fields of a
 * UserTripListFragment.
 */
package fr.nornetor.views.rides;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = UserTripListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface UserTripListFragment_GeneratedInjector {
  void injectUserTripListFragment(UserTripListFragment userTripListFragment);
}
