/*
 * Hilt entry point in the service component that declares how a NavigationGuideService_ instance,
 * not NavigationGuideService itself, receives its injected fields.
 */
package fr.nornetor.services;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NavigationGuideService_.class
)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface NavigationGuideService__GeneratedInjector {
  void injectNavigationGuideService_(NavigationGuideService_ navigationGuideService);
}
