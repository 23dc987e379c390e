/*
 * Hilt entry point installed in the view component whose single method receives a
 * SlideUpElevationView so its injected fields can be filled.
 */
package fr.nornetor.views.map.slideupviews;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SlideUpElevationView.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface SlideUpElevationView_GeneratedInjector {
  void injectSlideUpElevationView(SlideUpElevationView slideUpElevationView);
}
