/*
 * Hilt entry point for MapFlyoverSummaryView_, installed in the view component, so the subclass
 * can be injected through a method typed to it.
 */
package fr.nornetor.views.map;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MapFlyoverSummaryView_.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface MapFlyoverSummaryView__GeneratedInjector {
  void injectMapFlyoverSummaryView_(MapFlyoverSummaryView_ mapFlyoverSummaryView);
}
