/*
 * Hilt entry point installed in the view component whose single method receives a
 * SlideUpItinerariesActionsView so that field injection can reach that view.
 */
package fr.nornetor.views.map.slideupviews;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SlideUpItinerariesActionsView.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface SlideUpItinerariesActionsView_GeneratedInjector {
  void injectSlideUpItinerariesActionsView(
      SlideUpItinerariesActionsView slideUpItinerariesActionsView);
}
