/*
 * Declares the Hilt entry point, installed in the view component, whose single method lets that
 * component inject the dependency fields of a MapReportView.
 */
package fr.nornetor.views.map;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MapReportView.class
)
@InstallIn(ViewComponent.class)
@GeneratedEntryPoint
public interface MapReportView_GeneratedInjector {
  void injectMapReportView(MapReportView mapReportView);
}
