/*
 * Hilt entry point in the view component that declares how SlideUpRideSetListView_ gets its
 * dependencies injected.
 */
package fr.nornetor.views.map.slideupviews;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ViewComponent.class)
@OriginatingElement(topLevelClass = SlideUpRideSetListView_.class)
@GeneratedEntryPoint
public interface SlideUpRideSetListView__GeneratedInjector {
	void injectSlideUpRideSetListView_(SlideUpRideSetListView_ slideUpRideSetListView);
}
