/*
 * Hilt entry point on the view component through which Hilt_StartUpMenuView_ injects the fields of
 * a StartUpMenuView_.
 */
package fr.nornetor.views.menu;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = StartUpMenuView_.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface StartUpMenuView__GeneratedInjector {
  void injectStartUpMenuView_(StartUpMenuView_ startUpMenuView);
}
