/*
 * Binds the receiver's nested entry point into the singleton component, so that component must
 * implement both getters and answer them from its own bindings. The interface holds no state, and
 * each method only re-declares a getter of the parent interface.
 */
package fr.nornetor.receivers;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

import fr.nornetor.core.activitytracker.managers.AndroidNativeActivityRecognitionService;
import fr.telronex.nornetor.data.activityRecognition.services.ActivityRecognitionService;

/**
 * Classe générée par Hilt pour exposer, à la classe ActivityRecognitionMostProbableTypeReceiver, les dépendances Hilt de son Singleton Component.
 */
@EntryPoint
@InstallIn(SingletonComponent.class)
@OriginatingElement(topLevelClass = ActivityRecognitionMostProbableTypeReceiver.class)
public interface HiltWrapper_ActivityRecognitionMostProbableTypeReceiver_ActivityRecognitionMostProbableTypeReceiverEntryPoint extends ActivityRecognitionMostProbableTypeReceiver.ActivityRecognitionMostProbableTypeReceiverEntryPoint {
  /**
   * Answered by the singleton component's binding for this service type.
   */
  @Override
  ActivityRecognitionService getActivityRecognitionService();

  /**
   * Also served from the singleton component, so its lifetime follows that component's binding for
   * the type.
   */
  @Override
  AndroidNativeActivityRecognitionService getAndroidNativeActivityRecognitionService();
}
