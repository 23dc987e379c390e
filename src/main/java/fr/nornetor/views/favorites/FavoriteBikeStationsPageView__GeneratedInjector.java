/*
 * Hilt entry point installed in ViewComponent that declares the method injecting the members of a
 * FavoriteBikeStationsPageView_ instance from that component.
 */
package fr.nornetor.views.favorites;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FavoriteBikeStationsPageView_.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface FavoriteBikeStationsPageView__GeneratedInjector {
  void injectFavoriteBikeStationsPageView_(FavoriteBikeStationsPageView_ favoriteBikeStationsPageView);
}
