/*
 * Hilt entry point in ViewComponent that injects ReportTypeGridButton_ as its own type, apart from
 * its parent's injector.
 */
package fr.nornetor.views.reports;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

// Généré par Hilt
@InstallIn(ViewComponent.class)
@OriginatingElement(
    topLevelClass = ReportTypeGridButton_.class
)
@GeneratedEntryPoint
public interface ReportTypeGridButton__GeneratedInjector {
  /**
   * Receives the runtime grid cell to be filled with its dependencies.
   */
  void injectReportTypeGridButton_(ReportTypeGridButton_ reportTypeGridButton);
}
