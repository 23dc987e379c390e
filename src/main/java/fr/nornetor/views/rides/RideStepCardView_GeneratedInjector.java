/*
 * Hilt entry point in ViewComponent; its one method lets the component inject the fields of a
 * RideStepCardView.
 */
package fr.nornetor.views.rides;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RideStepCardView.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface RideStepCardView_GeneratedInjector {
  void injectRideStepCardView(RideStepCardView rideStepCardView);
}
