/*
 * Hilt view-component entry point used to inject a RideCardView_ instance, the subclass that
 * inflates and binds the card layout.
 */
package fr.nornetor.views.rides;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ViewComponent.class)
@OriginatingElement(topLevelClass = RideCardView_.class)
@GeneratedEntryPoint
public interface RideCardView__GeneratedInjector {
    void injectRideCardView_(RideCardView_ rideCardView);
}
