/*
 * Declares the Hilt entry point, installed in the view component, through which a
 * FavoriteBikeStationsPageView gets its @Inject data-source fields filled.
 */
package fr.nornetor.views.favorites;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(value = ViewComponent.class)
@OriginatingElement(topLevelClass = FavoriteBikeStationsPageView.class)
@GeneratedEntryPoint
public interface FavoriteBikeStationsPageView_GeneratedInjector {
  void injectFavoriteBikeStationsPageView(
      FavoriteBikeStationsPageView favoriteBikeStationsPageView);
}
