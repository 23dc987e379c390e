/*
 * Declares the Hilt entry point, installed in the view component, through which a
 * SlideUpUserPoiAnnotationListView_ receives its injected members.
 */
package fr.nornetor.views.map.slideupviews;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SlideUpUserPoiAnnotationListView_.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface SlideUpUserPoiAnnotationListView__GeneratedInjector {
  /**
   * Fills the given view's injected fields from the view component's bindings.
   */
  void injectSlideUpUserPoiAnnotationListView_(
      SlideUpUserPoiAnnotationListView_ slideUpUserPoiAnnotationListView_);
}
