/*
 * Hilt entry point in the view component for injecting SlideUpDescriptionView_, which carries its
 * own @AndroidEntryPoint annotation beside its parent's one.
 */
package fr.nornetor.views.map.slideupviews;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SlideUpDescriptionView_.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface SlideUpDescriptionView__GeneratedInjector {
  void injectSlideUpDescriptionView_(SlideUpDescriptionView_ slideUpDescriptionView_);
}
