/*
 * Hilt entry point installed in the view component, through which field injection reaches
 * SlideUpActionView instances via its single inject method.
 */
package fr.nornetor.views.map.slideupviews;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SlideUpActionView.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface SlideUpActionView_GeneratedInjector {
  void injectSlideUpActionView(SlideUpActionView slideUpActionView);
}
