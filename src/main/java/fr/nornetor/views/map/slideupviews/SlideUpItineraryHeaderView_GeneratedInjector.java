/*
 * Hilt entry point in the view component for injecting the fields of a SlideUpItineraryHeaderView
 * itself, as opposed to its SlideUpItineraryHeaderView_ subclass.
 */
package fr.nornetor.views.map.slideupviews;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SlideUpItineraryHeaderView.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface SlideUpItineraryHeaderView_GeneratedInjector {
  void injectSlideUpItineraryHeaderView(SlideUpItineraryHeaderView SlideUpItineraryHeaderViewImplementation);
}
