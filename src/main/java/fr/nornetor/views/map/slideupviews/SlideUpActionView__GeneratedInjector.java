/*
 * Hilt entry point in the view component for injecting SlideUpActionView_, which carries its own
 * @AndroidEntryPoint annotation in addition to its parent's.
 */
package fr.nornetor.views.map.slideupviews;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SlideUpActionView_.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface SlideUpActionView__GeneratedInjector {
  void injectSlideUpActionView_(SlideUpActionView_ slideUpActionView_);
}
