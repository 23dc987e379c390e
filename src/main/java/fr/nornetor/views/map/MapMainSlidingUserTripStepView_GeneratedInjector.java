/*
 * Hilt entry point installed in the view component; its single method lets Hilt fill the @Inject
 * fields of MapMainSlidingUserTripStepView.
 */
package fr.nornetor.views.map;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point to inject dependencies into a view.
 */
@InstallIn(ViewComponent.class)
@OriginatingElement(
    topLevelClass = MapMainSlidingUserTripStepView.class
)
@GeneratedEntryPoint
public interface MapMainSlidingUserTripStepView_GeneratedInjector {
  void injectMapMainSlidingUserTripStepView(MapMainSlidingUserTripStepView mapMainSlidingUserTripStepView);
}
