/*
 * Declares the Hilt entry point, installed in ViewComponent, through which a
 * MapNavigationVoiceGuideView receives its injected fields; @OriginatingElement ties it to that
 * class.
 */
package fr.nornetor.views.map;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MapNavigationVoiceGuideView.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface MapNavigationVoiceGuideView_GeneratedInjector {
  void injectMapNavigationVoiceGuideView(MapNavigationVoiceGuideView mapNavigationVoiceGuideView);
}
