/*
 * Entry point in the fragment component through which Hilt_ReportCreationFragment casts its
 * component to inject a ReportCreationFragment.
 */
package fr.nornetor.views.reports;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ReportCreationFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ReportCreationFragment_GeneratedInjector {
  void injectReportCreationFragment(ReportCreationFragment reportCreationFragment);
}
