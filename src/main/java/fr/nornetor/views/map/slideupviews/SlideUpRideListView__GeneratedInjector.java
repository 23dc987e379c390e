/*
 * Hilt entry point in the view component that declares how SlideUpRideListView_ gets its
 * dependencies injected.
 */
package fr.nornetor.views.map.slideupviews;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ViewComponent.class)
@OriginatingElement(topLevelClass = SlideUpRideListView_.class)
@GeneratedEntryPoint
public interface SlideUpRideListView__GeneratedInjector {
	void injectSlideUpRideListView_(SlideUpRideListView_ slideUpRideListView);
}
