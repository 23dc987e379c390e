/*
 * Declares the view-component entry point through which the @Inject fields of
 * MapFlyoverLaunchItineraryView are filled.
 */
package fr.nornetor.views.map;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ViewComponent.class)
@GeneratedEntryPoint
@OriginatingElement(
    topLevelClass = MapFlyoverLaunchItineraryView.class
)
public interface MapFlyoverLaunchItineraryView_GeneratedInjector {
  void injectMapFlyoverLaunchItineraryView(MapFlyoverLaunchItineraryView mapFlyoverLaunchItineraryView);
}
