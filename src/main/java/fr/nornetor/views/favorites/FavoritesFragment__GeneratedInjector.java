/*
 * Declares the entry point, installed in the fragment component, that injects a FavoritesFragment_
 * instance, apart from the one for FavoritesFragment.
 */
package fr.nornetor.views.favorites;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FavoritesFragment_.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FavoritesFragment__GeneratedInjector {
  void injectFavoritesFragment_(FavoritesFragment_ favoritesFragment_);
}
