/*
 * Entry point installed in the fragment component, through which Hilt injects the members declared
 * for ExploreFragment_ itself.
 */
package fr.nornetor.views.rides;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ExploreFragment_.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ExploreFragment__GeneratedInjector {
  void injectExploreFragment_(ExploreFragment_ ExploreFragment_);
}
