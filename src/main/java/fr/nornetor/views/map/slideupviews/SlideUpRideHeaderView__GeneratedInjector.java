/*
 * Hilt entry point, installed in the view component, that declares injection for
 * SlideUpRideHeaderView_, the inflating and threading subclass of the ride header view.
 */
package fr.nornetor.views.map.slideupviews;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SlideUpRideHeaderView_.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface SlideUpRideHeaderView__GeneratedInjector {
  void injectSlideUpRideHeaderView_(SlideUpRideHeaderView_ slideUpRideHeaderView_);
}
