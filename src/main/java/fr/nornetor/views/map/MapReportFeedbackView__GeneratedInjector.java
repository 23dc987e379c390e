/*
 * Hilt entry point installed in the view component; its only method injects a
 * MapReportFeedbackView_, the subclass that is actually inflated.
 */
package fr.nornetor.views.map;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MapReportFeedbackView_.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface MapReportFeedbackView__GeneratedInjector {
  void injectMapReportFeedbackView_(MapReportFeedbackView_ mapReportFeedbackView);
}
