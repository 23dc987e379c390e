/*
 * Hilt wrapper that installs the broadcast receiver's entry point in the singleton component. Code
 * holding the application can then fetch the user trace logger, recording service and repository
 * from it. It only redeclares the three accessors of the nested entry-point interface and adds
 * nothing new.
 */
package fr.nornetor.widgets;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

import fr.nornetor.core.usertraces.logs.UserTraceLogger;
import fr.nornetor.core.usertraces.repositories.UserTraceRepository;
import fr.telronex.nornetor.data.userTraceRecording.services.UserTraceRecordingService;

@EntryPoint
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = LiveTrackerClickListenerBroadcastReceiver.class
)
public interface HiltWrapper_LiveTrackerClickListenerBroadcastReceiver_LiveTrackerClickListenerBroadcastReceiverEntryPoint extends LiveTrackerClickListenerBroadcastReceiver.LiveTrackerClickListenerBroadcastReceiverEntryPoint {
  @Override
  UserTraceLogger getUserTraceLogger();

  @Override
  UserTraceRecordingService getUserTraceRecordingService();

  @Override
  UserTraceRepository getUserTraceRepository();
}
