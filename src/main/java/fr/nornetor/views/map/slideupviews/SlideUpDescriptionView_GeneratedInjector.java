/*
 * Hilt entry point installed in the view component whose single method receives a
 * SlideUpDescriptionView so its fields can be injected.
 */
package fr.nornetor.views.map.slideupviews;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SlideUpDescriptionView.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface SlideUpDescriptionView_GeneratedInjector {
  void injectSlideUpDescriptionView(SlideUpDescriptionView slideUpDescriptionView);
}
