/*
 * Declares the entry point, installed in the Hilt ServiceComponent, through which
 * LiveTrackerService_ is injected, kept apart from the LiveTrackerService injector.
 */
package fr.nornetor.services;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LiveTrackerService_.class
)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface LiveTrackerService__GeneratedInjector {
  void injectLiveTrackerService_(LiveTrackerService_ liveTrackerService_);
}
