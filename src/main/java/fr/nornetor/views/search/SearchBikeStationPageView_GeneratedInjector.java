/*
 * Declares the Hilt entry point, installed in the view component, through which a
 * SearchBikeStationPageView has its fields injected; the component supplies the implementation.
 */
package fr.nornetor.views.search;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SearchBikeStationPageView.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface SearchBikeStationPageView_GeneratedInjector {
  void injectSearchBikeStationPageView(SearchBikeStationPageView searchBikeStationPageView);
}
