/*
 * Matching Hilt entry point for the MapFlyoverSummaryBikeTypeView_ subclass, installed in the view
 * component, so that class can be injected as its own type.
 */
package fr.nornetor.views.map;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MapFlyoverSummaryBikeTypeView_.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface MapFlyoverSummaryBikeTypeView__GeneratedInjector {
  void injectMapFlyoverSummaryBikeTypeView_(MapFlyoverSummaryBikeTypeView_ mapFlyoverSummaryBikeTypeView);
}
