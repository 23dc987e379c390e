/*
 * Installed in the view component, this entry point injects view instances from bindings visible
 * at that level; its one method takes the instance to fill.
 */
package fr.nornetor.views.map;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point that injects {@link MapMainSlidingAddressView}.
 */
@InstallIn(ViewComponent.class)
@OriginatingElement(topLevelClass = MapMainSlidingAddressView.class)
@GeneratedEntryPoint
public interface MapMainSlidingAddressView_GeneratedInjector {
  void injectMapMainSlidingAddressView(MapMainSlidingAddressView mapMainSlidingAddressView);
}
