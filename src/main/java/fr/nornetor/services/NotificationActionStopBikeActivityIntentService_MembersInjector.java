/*
 * Fills the injected fields of NotificationActionStopBikeActivityIntentService from three
 * providers. The constructor stores the providers, and injectMembers calls get() on each one every
 * time it runs. It assigns the results in order: the bus first, through the base intent service's
 * injector, then the recording service and the trace logger through the two static setters below.
 * Those setters each write one field and need no injector instance.
 */
package fr.nornetor.services;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.nornetor.core.usertraces.logs.UserTraceLogger;
import fr.nornetor.injects.base.BaseIntentService_MembersInjector;
import fr.nornetor.injects.bus.AppBus;
import fr.telronex.nornetor.data.userTraceRecording.services.UserTraceRecordingService;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class NotificationActionStopBikeActivityIntentService_MembersInjector implements MembersInjector<NotificationActionStopBikeActivityIntentService> {
  public final Provider<AppBus> busProvider;

  public final Provider<UserTraceRecordingService> userTraceRecordingServiceProvider;

  public final Provider<UserTraceLogger> userTraceLoggerProvider;

  public NotificationActionStopBikeActivityIntentService_MembersInjector(Provider<AppBus> busProvider,
      Provider<UserTraceRecordingService> userTraceRecordingServiceProvider,
      Provider<UserTraceLogger> userTraceLoggerProvider) {
    this.busProvider = busProvider;
    this.userTraceRecordingServiceProvider = userTraceRecordingServiceProvider;
    this.userTraceLoggerProvider = userTraceLoggerProvider;
  }

  @Override
  public void injectMembers(NotificationActionStopBikeActivityIntentService instance) {
    // The bus field belongs to the base intent service, so it is set through that class's injector
    // rather than by a setter here.
    BaseIntentService_MembersInjector.injectBus(instance, busProvider.get());
    injectUserTraceRecordingService(instance, userTraceRecordingServiceProvider.get());
    injectUserTraceLogger(instance, userTraceLoggerProvider.get());
  }

  /**
   * The annotation names the field this setter writes. Because the assignment is direct, that
   * field must be reachable from this package, which means it cannot be private.
   */
  @InjectedFieldSignature("fr.nornetor.services.NotificationActionStopBikeActivityIntentService.userTraceRecordingService")
  public static void injectUserTraceRecordingService(
      NotificationActionStopBikeActivityIntentService instance,
      UserTraceRecordingService userTraceRecordingService) {
    instance.userTraceRecordingService = userTraceRecordingService;
  }

  @InjectedFieldSignature("fr.nornetor.services.NotificationActionStopBikeActivityIntentService.userTraceLogger")
  public static void injectUserTraceLogger(
      NotificationActionStopBikeActivityIntentService instance, UserTraceLogger userTraceLogger) {
    instance.userTraceLogger = userTraceLogger;
  }
}
