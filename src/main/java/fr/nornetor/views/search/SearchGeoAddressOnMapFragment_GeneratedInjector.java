/*
 * Declares the injection entry point for the base search fragment, installed in the fragment
 * component so Hilt can populate that fragment's dependencies.
 */
package fr.nornetor.views.search;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SearchGeoAddressOnMapFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@SuppressWarnings({"unchecked", "rawtypes"})
public interface SearchGeoAddressOnMapFragment_GeneratedInjector {
  void injectSearchGeoAddressOnMapFragment(SearchGeoAddressOnMapFragment searchGeoAddressOnMapFragment);
}
