/*
 * Declares an entry point, installed in the fragment component, through which that component
 * injects a SearchFragment_ instance.
 */
package fr.nornetor.views.search;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = SearchFragment_.class
)
@GeneratedEntryPoint
public interface SearchFragment__GeneratedInjector {
  void injectSearchFragment_(SearchFragment_ searchFragment);
}
