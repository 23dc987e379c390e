/*
 * Hilt entry point in the view component; Hilt_SearchAddressPageView casts its component to this
 * interface and calls injectSearchAddressPageView to fill the view's fields.
 */
package fr.nornetor.views.search;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SearchAddressPageView.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface SearchAddressPageView_GeneratedInjector {
  void injectSearchAddressPageView(SearchAddressPageView searchAddressPageView);
}
