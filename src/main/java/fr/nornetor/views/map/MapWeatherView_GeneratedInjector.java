/*
 * Hilt entry point, installed in the view component, through which a MapWeatherView receives its
 * injected fields.
 */
package fr.nornetor.views.map;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MapWeatherView.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface MapWeatherView_GeneratedInjector {
  void injectMapWeatherView(MapWeatherView mapWeatherView);
}
