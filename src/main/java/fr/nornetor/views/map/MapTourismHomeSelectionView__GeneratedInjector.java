/*
 * Declares a Hilt entry point, installed in the view component, whose single method injects
 * dependencies into a MapTourismHomeSelectionView_ instance passed to it.
 */
package fr.nornetor.views.map;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = MapTourismHomeSelectionView_.class)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface MapTourismHomeSelectionView__GeneratedInjector {
  void injectMapTourismHomeSelectionView_(
      MapTourismHomeSelectionView_ unsafeCaster);
}
