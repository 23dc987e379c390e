/*
 * Declares the matching Hilt entry point for SearchBikeStationPageView_, installed in the view
 * component, which implements it to inject that subclass.
 */
package fr.nornetor.views.search;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SearchBikeStationPageView_.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface SearchBikeStationPageView__GeneratedInjector {
  void injectSearchBikeStationPageView_(SearchBikeStationPageView_ searchBikeStationPageView_);
}
