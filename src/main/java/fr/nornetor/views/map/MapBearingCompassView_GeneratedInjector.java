/*
 * Hilt entry point, installed in ViewComponent, through which a MapBearingCompassView receives
 * injected members such as mapView.
 */
package fr.nornetor.views.map;

@dagger.hilt.InstallIn(value = {dagger.hilt.android.components.ViewComponent.class})
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = MapBearingCompassView.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface MapBearingCompassView_GeneratedInjector {
  void injectMapBearingCompassView(MapBearingCompassView mapBearingCompassView);
}
