/*
 * Declares the injection entry point for the concrete fragment subclass, installed in the fragment
 * component so Hilt injects it when attached.
 */
package fr.nornetor.views.search;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SearchGeoAddressOnMapFragment_.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@SuppressWarnings({"unchecked", "rawtypes"})
public interface SearchGeoAddressOnMapFragment__GeneratedInjector {
  void injectSearchGeoAddressOnMapFragment_(SearchGeoAddressOnMapFragment_ searchGeoAddressOnMapFragment_);
}
