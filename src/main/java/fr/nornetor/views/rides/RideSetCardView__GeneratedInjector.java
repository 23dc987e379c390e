/*
 * Declares a Hilt entry point in the view component whose one method injects dependencies into a
 * RideSetCardView_ instance rather than the plain RideSetCardView.
 */
package fr.nornetor.views.rides;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
@OriginatingElement(
    topLevelClass = RideSetCardView_.class
)
public interface RideSetCardView__GeneratedInjector {
  void injectRideSetCardView_(RideSetCardView_ rideSetCardView);
}
