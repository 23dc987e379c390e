/*
 * Hilt entry point in the service component. The generated base class calls its method with the
 * service instance to fill RefreshDataService's @Inject fields.
 */
package fr.nornetor.services;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RefreshDataService.class
)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface RefreshDataService_GeneratedInjector {
  void injectRefreshDataService(RefreshDataService refreshDataService);
}
