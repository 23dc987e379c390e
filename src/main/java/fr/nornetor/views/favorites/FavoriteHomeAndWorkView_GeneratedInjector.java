/*
 * Hilt entry point installed in ViewComponent that declares the method injecting the members of a
 * FavoriteHomeAndWorkView.
 */
package fr.nornetor.views.favorites;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FavoriteHomeAndWorkView.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface FavoriteHomeAndWorkView_GeneratedInjector {
  void injectFavoriteHomeAndWorkView(FavoriteHomeAndWorkView favoriteHomeAndWorkView);
}
