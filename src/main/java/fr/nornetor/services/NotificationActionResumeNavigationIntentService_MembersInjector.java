/*
 * Dagger members injector for the resume-navigation notification service. It keeps one provider
 * for the bus and one for the user trace logger. On each injectMembers call it fetches one value
 * from each and writes it into the instance.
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

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationActionResumeNavigationIntentService_MembersInjector implements MembersInjector<NotificationActionResumeNavigationIntentService> {
  public final Provider<AppBus> busProvider;

  public final Provider<UserTraceLogger> userTraceLoggerProvider;

  public NotificationActionResumeNavigationIntentService_MembersInjector(
      Provider<AppBus> busProvider, Provider<UserTraceLogger> userTraceLoggerProvider) {
    this.busProvider = busProvider;
    this.userTraceLoggerProvider = userTraceLoggerProvider;
  }

  @Override
  public void injectMembers(NotificationActionResumeNavigationIntentService instance) {
    // The bus goes through the base intent service injector and is set before the logger. If the
    // bus provider throws, the logger stays unset.
    BaseIntentService_MembersInjector.injectBus(instance, busProvider.get());
    injectUserTraceLogger(instance, userTraceLoggerProvider.get());
  }

  // Public static, so the logger field can be set on its own. It writes the field directly with no
  // null check.
  @InjectedFieldSignature("fr.nornetor.services.NotificationActionResumeNavigationIntentService.userTraceLogger")
  public static void injectUserTraceLogger(NotificationActionResumeNavigationIntentService instance,
      UserTraceLogger userTraceLogger) {
    instance.userTraceLogger = userTraceLogger;
  }
}
