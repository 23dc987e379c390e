/*
 * Hilt entry point, installed in the view component, through which
 * MapFlyoverSummaryBikeTypeListView receives field injection; its single method takes the view
 * instance to fill.
 */
package fr.nornetor.views.map;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MapFlyoverSummaryBikeTypeListView.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface MapFlyoverSummaryBikeTypeListView_GeneratedInjector {
  void injectMapFlyoverSummaryBikeTypeListView(
      MapFlyoverSummaryBikeTypeListView mapFlyoverSummaryBikeTypeListView);
}
