/*
 * Hilt entry point in the view component that declares how SlideUpRideSetStepListView gets its
 * dependencies injected.
 */
package fr.nornetor.views.map.slideupviews;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ViewComponent.class)
@OriginatingElement(topLevelClass = SlideUpRideSetStepListView.class)
@GeneratedEntryPoint
public interface SlideUpRideSetStepListView_GeneratedInjector {
	void injectSlideUpRideSetStepListView(SlideUpRideSetStepListView slideUpRideSetStepListView);
}
