/*
 * Hilt entry point installed in ViewComponent; its one method lets that component inject the
 * fields of a RideSetStepPreviewView_ instance.
 */
package fr.nornetor.views.rides;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RideSetStepPreviewView_.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface RideSetStepPreviewView__GeneratedInjector {
  void injectRideSetStepPreviewView_(RideSetStepPreviewView_ rideSetStepPreviewView);
}
