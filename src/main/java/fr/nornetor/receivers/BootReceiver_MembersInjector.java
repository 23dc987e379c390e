/*
 * Fills the dependency fields of a BootReceiver through Dagger's MembersInjector contract. The
 * constructor keeps two providers. injectMembers takes one value from each provider and passes it
 * to a static setter, which writes it straight into the receiver's field, so those fields must be
 * reachable from this package.
 */
package fr.nornetor.receivers;

import dagger.MembersInjector;

import fr.nornetor.core.activitytracker.managers.ActivityRecognitionManager;
import fr.nornetor.core.usertraces.logs.UserTraceLogger;

import javax.inject.Provider;

public final class BootReceiver_MembersInjector implements MembersInjector<BootReceiver> {
  public final Provider<ActivityRecognitionManager> activityRecognitionManagerProvider;

  public final Provider<UserTraceLogger> userTraceLoggerProvider;

  public BootReceiver_MembersInjector(
      Provider<ActivityRecognitionManager> activityRecognitionManagerProvider,
      Provider<UserTraceLogger> userTraceLoggerProvider) {
    this.activityRecognitionManagerProvider = activityRecognitionManagerProvider;
    this.userTraceLoggerProvider = userTraceLoggerProvider;
  }

  @Override
  public void injectMembers(BootReceiver instance) {
    // get() is called once on each injectMembers call, so every receiver injected receives
    // whatever its binding supplies at that moment.
    injectActivityRecognitionManager(instance, activityRecognitionManagerProvider.get());
    injectUserTraceLogger(instance, userTraceLoggerProvider.get());
  }

  public static void injectActivityRecognitionManager(BootReceiver instance,
      ActivityRecognitionManager activityRecognitionManager) {
    instance.activityRecognitionManager = activityRecognitionManager;
  }

  public static void injectUserTraceLogger(BootReceiver instance, UserTraceLogger userTraceLogger) {
    instance.userTraceLogger = userTraceLogger;
  }
}
