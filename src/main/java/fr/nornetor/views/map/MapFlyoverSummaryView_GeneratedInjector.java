/*
 * Hilt entry point in the view component through which MapFlyoverSummaryView gets its fields
 * injected; its one method takes the view to fill.
 */
package fr.nornetor.views.map;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MapFlyoverSummaryView.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface MapFlyoverSummaryView_GeneratedInjector {
  void injectMapFlyoverSummaryView(MapFlyoverSummaryView mapFlyoverSummaryView);
}
