/*
 * Declares the entry point, installed in the view component, through which a
 * FavoritePlacesPageView_ instance gets its fields injected.
 */
package fr.nornetor.views.favorites;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FavoritePlacesPageView_.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface FavoritePlacesPageView__GeneratedInjector {
  void injectFavoritePlacesPageView_(FavoritePlacesPageView_ view);
}
