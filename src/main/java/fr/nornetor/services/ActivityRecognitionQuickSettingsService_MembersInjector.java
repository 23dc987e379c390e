/*
 * Fills the quick settings service's two injected fields from their providers. injectMembers takes
 * one value from each provider and passes it to a static setter. That setter writes the protected
 * field directly, which works because both classes share a package.
 */
package fr.nornetor.services;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.nornetor.core.usertraces.logs.UserTraceLogger;
import fr.telronex.nornetor.data.activityRecognition.services.ActivityRecognitionService;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ActivityRecognitionQuickSettingsService_MembersInjector implements MembersInjector<ActivityRecognitionQuickSettingsService> {
  public final Provider<ActivityRecognitionService> activityRecognitionServiceProvider;

  public final Provider<UserTraceLogger> userTraceLoggerProvider;

  /**
   * The providers are only stored here; no value is requested until injectMembers runs.
   */
  public ActivityRecognitionQuickSettingsService_MembersInjector(
      Provider<ActivityRecognitionService> activityRecognitionServiceProvider,
      Provider<UserTraceLogger> userTraceLoggerProvider) {
    this.activityRecognitionServiceProvider = activityRecognitionServiceProvider;
    this.userTraceLoggerProvider = userTraceLoggerProvider;
  }

  @Override
  public void injectMembers(ActivityRecognitionQuickSettingsService instance) {
    // The service is set first and the logger second. Each get() asks its provider again, so its
    // binding's scope decides whether instances are shared.
    injectActivityRecognitionService(instance, activityRecognitionServiceProvider.get());
    injectUserTraceLogger(instance, userTraceLoggerProvider.get());
  }

  /**
   * Static, so a single field can be set without an injector instance; the annotation names the
   * field it writes.
   */
  @InjectedFieldSignature("fr.nornetor.services.ActivityRecognitionQuickSettingsService.activityRecognitionService")
  public static void injectActivityRecognitionService(
      ActivityRecognitionQuickSettingsService instance,
      ActivityRecognitionService activityRecognitionService) {
    instance.activityRecognitionService = activityRecognitionService;
  }

  /**
   * Same pattern for the logger field, tagged with that field's full name.
   */
  @InjectedFieldSignature("fr.nornetor.services.ActivityRecognitionQuickSettingsService.userTraceLogger")
  public static void injectUserTraceLogger(ActivityRecognitionQuickSettingsService instance,
      UserTraceLogger userTraceLogger) {
    instance.userTraceLogger = userTraceLogger;
  }
}
