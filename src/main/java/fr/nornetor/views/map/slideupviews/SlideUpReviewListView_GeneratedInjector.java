/*
 * Declares the Hilt entry point, installed in the view component, whose single method performs
 * injection into a SlideUpReviewListView instance passed to it.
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
    topLevelClass = SlideUpReviewListView.class
)
@GeneratedEntryPoint
public interface SlideUpReviewListView_GeneratedInjector {
  void injectSlideUpReviewListView(SlideUpReviewListView slideUpReviewListView);
}
