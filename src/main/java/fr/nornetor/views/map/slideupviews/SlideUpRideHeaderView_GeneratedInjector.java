/*
 * Hilt entry point, installed in the view component, that declares how a SlideUpRideHeaderView
 * instance gets its @Inject fields filled.
 */
package fr.nornetor.views.map.slideupviews;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SlideUpRideHeaderView.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface SlideUpRideHeaderView_GeneratedInjector {
  void injectSlideUpRideHeaderView(SlideUpRideHeaderView slideUpRideHeaderView);
}
