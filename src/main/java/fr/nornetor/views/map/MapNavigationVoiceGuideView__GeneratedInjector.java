/*
 * Declares the Hilt entry point in ViewComponent for MapNavigationVoiceGuideView_, separate from
 * the parent's, so the subclass that adds view binding and click wiring can also be injected.
 */
package fr.nornetor.views.map;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MapNavigationVoiceGuideView_.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface MapNavigationVoiceGuideView__GeneratedInjector {
  void injectMapNavigationVoiceGuideView_(MapNavigationVoiceGuideView_ mapNavigationVoiceGuideView_);
}
