/*
 * Hilt entry point in the view component that lets MapFlyoverSummaryBikeTypeView receive field
 * injection through its single inject method, which takes the view instance.
 */
package fr.nornetor.views.map;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MapFlyoverSummaryBikeTypeView.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface MapFlyoverSummaryBikeTypeView_GeneratedInjector {
  void injectMapFlyoverSummaryBikeTypeView(MapFlyoverSummaryBikeTypeView mapFlyoverSummaryBikeTypeView);
}
