/*
 * Fills the dependency fields of a GeofenceReceiver through Dagger's MembersInjector contract. The
 * constructor stores five providers. injectMembers takes one value from each: first the bus,
 * written through BaseReceiver_MembersInjector, then the four receiver-specific fields, written
 * through the static setters here. Those setters are public, so a caller can also set a single
 * field without calling injectMembers.
 */
package fr.nornetor.receivers;

import dagger.MembersInjector;

import fr.nornetor.core.activitytracker.managers.ActivityRecognitionManager;
import fr.nornetor.core.activitytracker.managers.GeofencingManager;
import fr.nornetor.core.activitytracker.managers.LiveTrackerManager;
import fr.nornetor.core.usertraces.logs.UserTraceLogger;
import fr.nornetor.injects.base.BaseReceiver_MembersInjector;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

public final class GeofenceReceiver_MembersInjector implements MembersInjector<GeofenceReceiver> {
  public final Provider<AppBus> busProvider;

  public final Provider<ActivityRecognitionManager> activityRecognitionManagerProvider;

  public final Provider<LiveTrackerManager> liveTrackerManagerProvider;

  public final Provider<UserTraceLogger> userTraceLoggerProvider;

  public final Provider<GeofencingManager> geofencingManagerProvider;

  public GeofenceReceiver_MembersInjector(Provider<AppBus> busProvider,
      Provider<ActivityRecognitionManager> activityRecognitionManagerProvider,
      Provider<LiveTrackerManager> liveTrackerManagerProvider,
      Provider<UserTraceLogger> userTraceLoggerProvider,
      Provider<GeofencingManager> geofencingManagerProvider) {
    this.busProvider = busProvider;
    this.activityRecognitionManagerProvider = activityRecognitionManagerProvider;
    this.liveTrackerManagerProvider = liveTrackerManagerProvider;
    this.userTraceLoggerProvider = userTraceLoggerProvider;
    this.geofencingManagerProvider = geofencingManagerProvider;
  }

  @Override
  public void injectMembers(GeofenceReceiver instance) {
    // The bus is written by the base injector's injectBus rather than by a setter in this class,
    // and it is set before the receiver's own fields.
    BaseReceiver_MembersInjector.injectBus(instance, busProvider.get());
    injectActivityRecognitionManager(instance, activityRecognitionManagerProvider.get());
    injectLiveTrackerManager(instance, liveTrackerManagerProvider.get());
    injectUserTraceLogger(instance, userTraceLoggerProvider.get());
    injectGeofencingManager(instance, geofencingManagerProvider.get());
  }

  /**
   * Assigns the field directly with no null check, so a null argument leaves the field null.
   */
  public static void injectActivityRecognitionManager(GeofenceReceiver instance,
      ActivityRecognitionManager activityRecognitionManager) {
    instance.activityRecognitionManager = activityRecognitionManager;
  }

  public static void injectLiveTrackerManager(GeofenceReceiver instance,
      LiveTrackerManager liveTrackerManager) {
    instance.liveTrackerManager = liveTrackerManager;
  }

  public static void injectUserTraceLogger(GeofenceReceiver instance,
      UserTraceLogger userTraceLogger) {
    instance.userTraceLogger = userTraceLogger;
  }

  /**
   * Set last. A provider that throws earlier in injectMembers stops the sequence and leaves this
   * field and any others after the failure unset.
   */
  public static void injectGeofencingManager(GeofenceReceiver instance,
      GeofencingManager geofencingManager) {
    instance.geofencingManager = geofencingManager;
  }
}
