/*
 * Hilt entry point in the fragment component declaring the method that injects dependencies into a
 * MapMainFragment, the class named by OriginatingElement.
 */
package fr.nornetor.views.map;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MapMainFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MapMainFragment_GeneratedInjector {
  void injectMapMainFragment(MapMainFragment mapMainFragment);
}
