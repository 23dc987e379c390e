/*
 * Hilt entry point, installed in the view component, through which a RideSearchCardView receives
 * its injected fields.
 */
package fr.nornetor.views.rides;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RideSearchCardView.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface RideSearchCardView_GeneratedInjector {
  void injectRideSearchCardView(RideSearchCardView rideSearchCardView);
}
