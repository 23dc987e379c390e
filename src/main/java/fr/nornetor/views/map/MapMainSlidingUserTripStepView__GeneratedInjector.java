/*
 * Declares a Hilt entry point installed in ViewComponent, whose single method lets that component
 * inject dependencies into a MapMainSlidingUserTripStepView_ instance.
 */
package fr.nornetor.views.map;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MapMainSlidingUserTripStepView_.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface MapMainSlidingUserTripStepView__GeneratedInjector {
  void injectMapMainSlidingUserTripStepView_(
      MapMainSlidingUserTripStepView_ mapMainSlidingUserTripStepView);
}
