/*
 * Declares the view-component entry point that injects MapFlyoverLaunchItineraryView_, the
 * subclass that moves calls onto the main thread.
 */
package fr.nornetor.views.map;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ViewComponent.class)
@GeneratedEntryPoint
@OriginatingElement(
    topLevelClass = MapFlyoverLaunchItineraryView_.class
)
public interface MapFlyoverLaunchItineraryView__GeneratedInjector {
  void injectMapFlyoverLaunchItineraryView_(MapFlyoverLaunchItineraryView_ mapFlyoverLaunchItineraryView_);
}
