/*
 * Hilt entry point in the view component through which a SlideUpItineraryHeaderView_ subclass
 * instance receives its injected fields.
 */
package fr.nornetor.views.map.slideupviews;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SlideUpItineraryHeaderView_.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface SlideUpItineraryHeaderView__GeneratedInjector {
  void injectSlideUpItineraryHeaderView_(
      SlideUpItineraryHeaderView_ SlideUpItineraryHeaderViewImplementation);
}
