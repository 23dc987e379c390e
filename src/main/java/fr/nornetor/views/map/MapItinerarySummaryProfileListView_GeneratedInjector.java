/*
 * Hilt entry point in ViewComponent, used to inject the members of a
 * MapItinerarySummaryProfileListView instance.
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
    topLevelClass = MapItinerarySummaryProfileListView.class
)
@InstallIn(ViewComponent.class)
@GeneratedEntryPoint
public interface MapItinerarySummaryProfileListView_GeneratedInjector {
  /**
   * Fills the injected fields of the given list view.
   */
  void injectMapItinerarySummaryProfileListView(
      MapItinerarySummaryProfileListView mapItinerarySummaryProfileListView);
}
