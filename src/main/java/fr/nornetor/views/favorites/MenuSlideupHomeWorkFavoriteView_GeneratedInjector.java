/*
 * Declares the Hilt entry point, installed in ViewComponent, that injects a
 * MenuSlideupHomeWorkFavoriteView. Hilt_MenuSlideupHomeWorkFavoriteView casts its component to
 * this interface.
 */
package fr.nornetor.views.favorites;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MenuSlideupHomeWorkFavoriteView.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface MenuSlideupHomeWorkFavoriteView_GeneratedInjector {
  void injectMenuSlideupHomeWorkFavoriteView(
      MenuSlideupHomeWorkFavoriteView menuSlideupHomeWorkFavoriteView);
}
