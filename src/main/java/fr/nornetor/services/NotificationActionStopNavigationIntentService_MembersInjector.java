/*
 * Fills the two injected fields of NotificationActionStopNavigationIntentService. injectMembers
 * calls get() on the bus provider and the logger provider and stores the results. The bus goes
 * through the base intent service's injector, and the logger goes through the static setter here.
 * Because get() runs on every call, each injected instance asks the providers again instead of
 * reusing earlier values.
 */
package fr.nornetor.services;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.nornetor.core.usertraces.logs.UserTraceLogger;
import fr.nornetor.injects.base.BaseIntentService_MembersInjector;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class NotificationActionStopNavigationIntentService_MembersInjector implements MembersInjector<NotificationActionStopNavigationIntentService> {
  public final Provider<AppBus> busProvider;

  public final Provider<UserTraceLogger> userTraceLoggerProvider;

  public NotificationActionStopNavigationIntentService_MembersInjector(
      Provider<AppBus> busProvider, Provider<UserTraceLogger> userTraceLoggerProvider) {
    this.busProvider = busProvider;
    this.userTraceLoggerProvider = userTraceLoggerProvider;
  }

  @Override
  public void injectMembers(NotificationActionStopNavigationIntentService instance) {
    BaseIntentService_MembersInjector.injectBus(instance, busProvider.get());
    injectUserTraceLogger(instance, userTraceLoggerProvider.get());
  }

  /**
   * Assigns the logger directly, so the field must stay non-private and in this package. The
   * annotation records which field this is.
   */
  @InjectedFieldSignature("fr.nornetor.services.NotificationActionStopNavigationIntentService.userTraceLogger")
  public static void injectUserTraceLogger(
      NotificationActionStopNavigationIntentService instance, UserTraceLogger userTraceLogger) {
    instance.userTraceLogger = userTraceLogger;
  }
}
