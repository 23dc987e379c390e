/*
 * Hilt entry point installed in the view component; its single method injects the dependencies of
 * a MapNavigationGetBackToItineraryView_ instance, the main-thread subclass of the rejoin view.
 */
package fr.nornetor.views.map;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
@OriginatingElement(topLevelClass = MapNavigationGetBackToItineraryView_.class)
public interface MapNavigationGetBackToItineraryView__GeneratedInjector {
  void injectMapNavigationGetBackToItineraryView_(
      MapNavigationGetBackToItineraryView_ mapNavigationGetBackToItineraryView_);
}
