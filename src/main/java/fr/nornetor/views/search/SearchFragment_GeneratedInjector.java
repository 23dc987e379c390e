/*
 * Declares the Hilt entry point, installed in the fragment component, through which
 * SearchFragment's data sources, location manager and analytics fields are injected.
 */
package fr.nornetor.views.search;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SearchFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface SearchFragment_GeneratedInjector {
  void injectSearchFragment(SearchFragment searchFragment);
}
