/*
 * Declares the entry point, installed in the Hilt ServiceComponent, whose single method lets that
 * component inject a NavigationGuideService.
 */
package fr.nornetor.services;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NavigationGuideService.class
)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface NavigationGuideService_GeneratedInjector {
  void injectNavigationGuideService(NavigationGuideService navigationGuideService);
}
