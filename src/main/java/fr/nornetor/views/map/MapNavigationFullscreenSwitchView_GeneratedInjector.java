/*
 * Hilt entry point, installed in the view component, whose injectMapNavigationFullscreenSwitchView
 * method lets the component inject a MapNavigationFullscreenSwitchView, including its prefs field.
 */
package fr.nornetor.views.map;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MapNavigationFullscreenSwitchView.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface MapNavigationFullscreenSwitchView_GeneratedInjector {
  void injectMapNavigationFullscreenSwitchView(
      MapNavigationFullscreenSwitchView mapNavigationFullscreenSwitchView);
}
