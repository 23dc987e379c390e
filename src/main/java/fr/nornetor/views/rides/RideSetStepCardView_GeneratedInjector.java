/*
 * Declares a Hilt entry point in the view component whose single method injects the dependencies
 * of a RideSetStepCardView instance.
 */
package fr.nornetor.views.rides;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
@OriginatingElement(
    topLevelClass = RideSetStepCardView.class
)
public interface RideSetStepCardView_GeneratedInjector {
  void injectRideSetStepCardView(RideSetStepCardView rideSetStepCardView);
}
