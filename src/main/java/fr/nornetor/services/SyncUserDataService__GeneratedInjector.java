/*
 * Hilt entry point for SyncUserDataService_, installed in the ServiceComponent. Its one method
 * lets the component inject that class's members.
 */
package fr.nornetor.services;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SyncUserDataService_.class
)
@InstallIn(ServiceComponent.class)
@GeneratedEntryPoint
public interface SyncUserDataService__GeneratedInjector {
  void injectSyncUserDataService_(SyncUserDataService_ syncUserDataService);
}
