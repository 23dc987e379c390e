/*
 * Declares the Hilt entry point, installed in the view component, through which that component
 * injects a MapRideSetStepsPreviewView_ instance.
 */
package fr.nornetor.views.map;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MapReportView_.class
)
@InstallIn(ViewComponent.class)
@GeneratedEntryPoint
public interface MapReportView__GeneratedInjector {
  void injectMapReportView_(MapReportView_ mapReportView);
}
