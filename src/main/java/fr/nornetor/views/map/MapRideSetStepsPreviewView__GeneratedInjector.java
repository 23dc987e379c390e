/*
 * Declares the Hilt entry point, installed in the view component, whose single method lets that
 * component inject a MapRideSetStepsPreviewView_ instance.
 */
package fr.nornetor.views.map;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MapRideSetStepsPreviewView_.class
)
@InstallIn(ViewComponent.class)
@GeneratedEntryPoint
public interface MapRideSetStepsPreviewView__GeneratedInjector {
  void injectMapRideSetStepsPreviewView_(MapRideSetStepsPreviewView_ mapRideSetStepsPreviewView);
}
