/*
 * Same kind of Hilt entry point as its sibling, installed in the view component, but typed for the
 * MapFlyoverSummaryBikeTypeListView_ subclass so instances of that class can be injected directly.
 */
package fr.nornetor.views.map;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MapFlyoverSummaryBikeTypeListView_.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface MapFlyoverSummaryBikeTypeListView__GeneratedInjector {
  void injectMapFlyoverSummaryBikeTypeListView_(
      MapFlyoverSummaryBikeTypeListView_ mapFlyoverSummaryBikeTypeListView);
}
