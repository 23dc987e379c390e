/*
 * Hilt entry point installed in ViewComponent whose single method injects a
 * MapMainSlidingReportView_, the class named as its originating element.
 */
package fr.nornetor.views.map;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
@OriginatingElement(
    topLevelClass = MapMainSlidingReportView_.class
)
public interface MapMainSlidingReportView__GeneratedInjector {
  void injectMapMainSlidingReportView_(MapMainSlidingReportView_ mapMainSlidingReportView_);
}
