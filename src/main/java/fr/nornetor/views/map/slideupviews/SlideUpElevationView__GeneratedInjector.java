/*
 * Hilt entry point in the view component for injecting SlideUpElevationView_, which carries its
 * own @AndroidEntryPoint annotation besides its parent's one.
 */
package fr.nornetor.views.map.slideupviews;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SlideUpElevationView_.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface SlideUpElevationView__GeneratedInjector {
  void injectSlideUpElevationView_(SlideUpElevationView_ slideUpElevationView_);
}
