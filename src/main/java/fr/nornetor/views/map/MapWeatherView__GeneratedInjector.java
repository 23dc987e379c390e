/*
 * Hilt entry point, installed in the view component, through which MapWeatherView_ instances
 * receive their injections.
 */
package fr.nornetor.views.map;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MapWeatherView_.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface MapWeatherView__GeneratedInjector {
  void injectMapWeatherView_(MapWeatherView_ mapWeatherView);
}
