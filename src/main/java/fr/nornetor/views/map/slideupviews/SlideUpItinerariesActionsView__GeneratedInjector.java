/*
 * Declares a Hilt entry point in the view component, through which a
 * SlideUpItinerariesActionsView_ instance has its injected fields filled by the generated
 * injection code.
 */
package fr.nornetor.views.map.slideupviews;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SlideUpItinerariesActionsView_.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface SlideUpItinerariesActionsView__GeneratedInjector {
  void injectSlideUpItinerariesActionsView_(
      SlideUpItinerariesActionsView_ SlideUpItinerariesActionsViewImplementation);
}
