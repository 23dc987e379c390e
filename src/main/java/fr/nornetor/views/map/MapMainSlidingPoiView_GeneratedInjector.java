package fr.nornetor.views.map;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point to inject in
 * {@link fr.nornetor.views.map.MapMainSlidingPoiView}
 */
@InstallIn(ViewComponent.class)
@OriginatingElement(
    topLevelClass = MapMainSlidingPoiView.class
)
@GeneratedEntryPoint
public interface MapMainSlidingPoiView_GeneratedInjector {
  /**
   * Injects dependencies into the {@link fr.nornetor.views.map.MapMainSlidingPoiView}.
   */
  void injectMapMainSlidingPoiView(MapMainSlidingPoiView mapMainSlidingPoiView);
}
