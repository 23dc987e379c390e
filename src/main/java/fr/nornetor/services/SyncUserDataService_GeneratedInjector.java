/*
 * Hilt entry point installed in the ServiceComponent. The component implements
 * injectSyncUserDataService to fill that service's @Inject fields.
 */
package fr.nornetor.services;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SyncUserDataService.class
)
@InstallIn(ServiceComponent.class)
@GeneratedEntryPoint
public interface SyncUserDataService_GeneratedInjector {
  void injectSyncUserDataService(SyncUserDataService syncUserDataService);
}
