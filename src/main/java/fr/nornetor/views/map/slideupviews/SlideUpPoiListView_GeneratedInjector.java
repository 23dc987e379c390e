/*
 * Declares the Hilt entry point, installed in the view component, whose single method injects
 * dependencies into a given SlideUpPoiListView.
 */
package fr.nornetor.views.map.slideupviews;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point for injection onto the injector.
 */
@InstallIn(ViewComponent.class)
@OriginatingElement(
    topLevelClass = SlideUpPoiListView.class
)
@GeneratedEntryPoint
public interface SlideUpPoiListView_GeneratedInjector {
  void injectSlideUpPoiListView(SlideUpPoiListView slideUpPoiListView);
}
