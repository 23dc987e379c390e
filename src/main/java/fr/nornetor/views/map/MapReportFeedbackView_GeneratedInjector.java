/*
 * Hilt entry point installed in the view component; its only method injects the dependency fields
 * of a MapReportFeedbackView.
 */
package fr.nornetor.views.map;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MapReportFeedbackView.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface MapReportFeedbackView_GeneratedInjector {
  void injectMapReportFeedbackView(MapReportFeedbackView mapReportFeedbackView);
}
