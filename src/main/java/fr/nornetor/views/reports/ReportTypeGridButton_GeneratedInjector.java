/*
 * Hilt entry point in ViewComponent that lets Hilt inject the fields of ReportTypeGridButton.
 */
package fr.nornetor.views.reports;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

// Généré par Hilt
@InstallIn(ViewComponent.class)
@OriginatingElement(
    topLevelClass = ReportTypeGridButton.class
)
@GeneratedEntryPoint
public interface ReportTypeGridButton_GeneratedInjector {
  /**
   * Called with the view whose dependencies should be filled.
   */
  void injectReportTypeGridButton(ReportTypeGridButton reportTypeGridButton);
}
