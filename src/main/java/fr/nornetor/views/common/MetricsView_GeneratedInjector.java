/*
 * Hook in the view component through which a MetricsView gets its fields injected.
 * Hilt_MetricsView.inject casts the component to this type and calls injectMetricsView.
 */
package fr.nornetor.views.common;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ViewComponent.class)
@OriginatingElement(
    topLevelClass = MetricsView.class
)
@GeneratedEntryPoint
@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public interface MetricsView_GeneratedInjector {
  void injectMetricsView(MetricsView metricsView);
}
