/*
 * Hilt entry point in ViewComponent, used to inject the members of the
 * MapItinerarySummaryProfileListView_ wrapper.
 */
package fr.nornetor.views.map;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point for the Dagger hilt component, injecting into ViewComponent.
 */
@OriginatingElement(
    topLevelClass = MapItinerarySummaryProfileListView_.class
)
@InstallIn(ViewComponent.class)
@GeneratedEntryPoint
public interface MapItinerarySummaryProfileListView__GeneratedInjector {
  /**
   * Fills the injected fields of the given wrapper.
   */
  void injectMapItinerarySummaryProfileListView_(
      MapItinerarySummaryProfileListView_ mapItinerarySummaryProfileListView_);
}
