/*
 * Declares the injection entry point installed in the view component, whose method fills the
 * @Inject fields of a given FavoritePlacesPageView.
 */
package fr.nornetor.views.favorites;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
@OriginatingElement(
    topLevelClass = FavoritePlacesPageView.class
)
public interface FavoritePlacesPageView_GeneratedInjector {
  void injectFavoritePlacesPageView(FavoritePlacesPageView FavoritePlacesPageViewUncasted);
}
