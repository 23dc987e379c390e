/*
 * Hilt entry point, installed in the view component, used to inject the RideSearchCardView_
 * subclass itself.
 */
package fr.nornetor.views.rides;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RideSearchCardView_.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface RideSearchCardView__GeneratedInjector {
  void injectRideSearchCardView_(RideSearchCardView_ rideSearchCardView_);
}
