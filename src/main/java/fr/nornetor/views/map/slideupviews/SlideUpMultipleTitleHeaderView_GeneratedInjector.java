/*
 * Entry point in the view component that declares the single method injecting
 * SlideUpMultipleTitleHeaderView's fields.
 */
package fr.nornetor.views.map.slideupviews;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
@OriginatingElement(
    topLevelClass = SlideUpMultipleTitleHeaderView.class
)
public interface SlideUpMultipleTitleHeaderView_GeneratedInjector {
void injectSlideUpMultipleTitleHeaderView(
      SlideUpMultipleTitleHeaderView slideUpMultipleTitleHeaderView);
}
