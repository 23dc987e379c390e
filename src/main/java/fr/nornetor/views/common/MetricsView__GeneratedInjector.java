/*
 * Hook in the view component that Hilt_MetricsView_.inject uses to inject a MetricsView_ through
 * injectMetricsView_, instead of the MetricsView entry point.
 */
package fr.nornetor.views.common;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ViewComponent.class)
@OriginatingElement(
    topLevelClass = MetricsView_.class
)
@GeneratedEntryPoint
@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public interface MetricsView__GeneratedInjector {
  void injectMetricsView_(MetricsView_ metricsView_);
}
