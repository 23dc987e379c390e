/*
 * Hooks the wearable message service's nested entry point into the singleton component, which must
 * then supply all four getters from its bindings. These cover trace logging, trace recording,
 * trace storage and navigation. The methods keep no state and only re-declare the parent's
 * getters.
 */
package fr.nornetor.services;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

import fr.nornetor.core.navigation.NavigationManager;
import fr.nornetor.core.usertraces.logs.UserTraceLogger;
import fr.nornetor.core.usertraces.repositories.UserTraceRepository;
import fr.telronex.nornetor.data.userTraceRecording.services.UserTraceRecordingService;

/**
 * Classe générée par Hilt pour exposer, à la classe MessageServiceWearable, les dépendances Hilt de son Singleton Component.
 */
@EntryPoint
@InstallIn(SingletonComponent.class)
@OriginatingElement(topLevelClass = MessageServiceWearable.class)
public interface HiltWrapper_MessageServiceWearable_MessageServiceWearableEntryPoint extends MessageServiceWearable.MessageServiceWearableEntryPoint {
  /**
   * Provided by the singleton component's binding for the logger.
   */
  @Override
  UserTraceLogger getUserTraceLogger();

  /**
   * The recording service also comes from the singleton component.
   */
  @Override
  UserTraceRecordingService getUserTraceRecordingService();

  /**
   * Taken from the singleton component's binding for the trace repository.
   */
  @Override
  UserTraceRepository getUserTraceRepository();

  /**
   * The navigation manager is resolved from the same singleton component.
   */
  @Override
  NavigationManager getNavigationManager();
}
