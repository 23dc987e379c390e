/*
 * Hilt entry point installed in FragmentComponent that declares how a SearchRideFragment instance
 * receives its injected members.
 */
package fr.nornetor.views.search;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = SearchRideFragment.class
)
@GeneratedEntryPoint
public interface SearchRideFragment_GeneratedInjector {
  void injectSearchRideFragment(SearchRideFragment fragment);
}
