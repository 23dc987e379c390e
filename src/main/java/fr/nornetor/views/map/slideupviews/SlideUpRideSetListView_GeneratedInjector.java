/*
 * Hilt entry point in the view component that declares how SlideUpRideSetListView gets its
 * dependencies injected.
 */
package fr.nornetor.views.map.slideupviews;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ViewComponent.class)
@OriginatingElement(topLevelClass = SlideUpRideSetListView.class)
@GeneratedEntryPoint
public interface SlideUpRideSetListView_GeneratedInjector {
	void injectSlideUpRideSetListView(SlideUpRideSetListView slideUpRideSetListView);
}
