/*
 * Entry point in the view component that declares the single method injecting
 * SlideUpMultipleTitleHeaderView_ instances.
 */
package fr.nornetor.views.map.slideupviews;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
@OriginatingElement(
    topLevelClass = SlideUpMultipleTitleHeaderView_.class
)
public interface SlideUpMultipleTitleHeaderView__GeneratedInjector {
void injectSlideUpMultipleTitleHeaderView_(
      SlideUpMultipleTitleHeaderView_ slideUpMultipleTitleHeaderView_);
}
