package fr.nornetor.views.map;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point to inject in
 * {@link fr.nornetor.views.map.MapMainSlidingPoiView_}
 */
@InstallIn(ViewComponent.class)
@OriginatingElement(
    topLevelClass = MapMainSlidingPoiView_.class
)
@GeneratedEntryPoint
public interface MapMainSlidingPoiView__GeneratedInjector {
  /**
   * Injects dependencies into the {@link fr.nornetor.views.map.MapMainSlidingPoiView_}.
   */
  void injectMapMainSlidingPoiView_(MapMainSlidingPoiView_ mapMainSlidingPoiView_);
}
