/*
 * Hilt entry point, installed in the view component, through which that component injects an
 * instance of MenuSlideupHomeWorkFavoriteView_ using its single method.
 */
package fr.nornetor.views.favorites;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MenuSlideupHomeWorkFavoriteView_.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface MenuSlideupHomeWorkFavoriteView__GeneratedInjector {
  void injectMenuSlideupHomeWorkFavoriteView_(MenuSlideupHomeWorkFavoriteView_ menuSlideupHomeWorkFavoriteView);
}
