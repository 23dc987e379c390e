package fr.nornetor.receivers;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

import fr.telronex.nornetor.data.activityRecognition.services.ActivityRecognitionService;
import fr.telronex.nornetor.data.eventLogs.repositories.EventLogRepository;

/**
 * Classe générée par Hilt pour exposer, à la classe BootReceiver, les dépendances Hilt de son Singleton Component.
 */
@EntryPoint
@InstallIn(SingletonComponent.class)
@OriginatingElement(topLevelClass = BootReceiver.class)
public interface HiltWrapper_BootReceiver_BootReceiverEntryPoint extends BootReceiver.BootReceiverEntryPoint {
  /**
   * The getter is named getEventLogsRepository while the type is EventLogRepository. The name must
   * match the parent interface exactly, or this stops being an override.
   */
  @Override
  EventLogRepository getEventLogsRepository();

  @Override
  ActivityRecognitionService getActivityRecognitionService();
}
