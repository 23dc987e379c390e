/*
 * Hilt entry point installed in FragmentComponent that declares injection of a SearchRideFragment_
 * instance.
 */
package fr.nornetor.views.search;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = SearchRideFragment_.class
)
@GeneratedEntryPoint
public interface SearchRideFragment__GeneratedInjector {
  void injectSearchRideFragment_(SearchRideFragment_ fragment);
}
