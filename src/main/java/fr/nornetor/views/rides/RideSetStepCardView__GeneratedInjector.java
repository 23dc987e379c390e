/*
 * Declares a Hilt entry point in the view component whose one method injects dependencies into a
 * RideSetStepCardView_ instance, separate from the plain class's entry point.
 */
package fr.nornetor.views.rides;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
@OriginatingElement(
    topLevelClass = RideSetStepCardView_.class
)
public interface RideSetStepCardView__GeneratedInjector {
  void injectRideSetStepCardView_(RideSetStepCardView_ rideSetStepCardView);
}
