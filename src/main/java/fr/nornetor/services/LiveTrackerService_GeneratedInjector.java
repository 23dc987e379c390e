/*
 * Declares the entry point, installed in the Hilt ServiceComponent, through which that component
 * can inject a LiveTrackerService.
 */
package fr.nornetor.services;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LiveTrackerService.class
)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface LiveTrackerService_GeneratedInjector {
  void injectLiveTrackerService(LiveTrackerService liveTrackerService);
}
