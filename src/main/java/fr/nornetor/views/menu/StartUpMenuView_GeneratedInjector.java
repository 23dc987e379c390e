/*
 * Hilt entry point on the view component through which Hilt_StartUpMenuView injects the fields of
 * a StartUpMenuView.
 */
package fr.nornetor.views.menu;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = StartUpMenuView.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface StartUpMenuView_GeneratedInjector {
  void injectStartUpMenuView(StartUpMenuView startUpMenuView);
}
