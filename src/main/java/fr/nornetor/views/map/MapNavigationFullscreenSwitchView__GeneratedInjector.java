/*
 * Hilt entry point, installed in the view component, exposing
 * injectMapNavigationFullscreenSwitchView_ so the component can inject
 * MapNavigationFullscreenSwitchView_, the subclass that inflates the layout and wires the click.
 */
package fr.nornetor.views.map;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MapNavigationFullscreenSwitchView_.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface MapNavigationFullscreenSwitchView__GeneratedInjector {
  void injectMapNavigationFullscreenSwitchView_(
      MapNavigationFullscreenSwitchView_ mapNavigationFullscreenSwitchView);
}
