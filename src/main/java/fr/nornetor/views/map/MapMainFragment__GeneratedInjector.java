/*
 * Declares a Hilt entry point in FragmentComponent whose single method asks that component to
 * inject the fields of a given MapMainFragment_.
 */
package fr.nornetor.views.map;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MapMainFragment_.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MapMainFragment__GeneratedInjector {
  void injectMapMainFragment_(MapMainFragment_ mapMainFragment_);
}
