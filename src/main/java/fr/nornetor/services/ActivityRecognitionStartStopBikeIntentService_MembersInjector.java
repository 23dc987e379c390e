/*
 * Fills the eight dependency fields of an ActivityRecognitionStartStopBikeIntentService through
 * Dagger's MembersInjector contract. The constructor stores one provider per dependency.
 * injectMembers asks each provider for a value and assigns it: first the bus, through
 * BaseIntentService_MembersInjector, then the seven service fields, through the static setters
 * below. Those setters only assign, so they depend on the service's @Inject fields being public.
 */
package fr.nornetor.services;

import dagger.MembersInjector;

import fr.nornetor.core.activitytracker.managers.ActivityRecognitionManager;
import fr.nornetor.core.activitytracker.managers.GeofencingManager;
import fr.nornetor.core.activitytracker.managers.LiveTrackerManager;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.navigation.NavigationManager;
import fr.nornetor.core.user.managers.UserOptionsManager;
import fr.nornetor.core.usertraces.logs.UserTraceLogger;
import fr.nornetor.injects.base.BaseIntentService_MembersInjector;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

public final class ActivityRecognitionStartStopBikeIntentService_MembersInjector implements MembersInjector<ActivityRecognitionStartStopBikeIntentService> {
  /**
   * Supplies the bus, which goes through the base service's injector rather than a setter in this
   * class.
   */
  public final Provider<AppBus> busProvider;

  public final Provider<UserTraceLogger> userTraceLoggerProvider;

  public final Provider<ActivityRecognitionManager> activityRecognitionManagerProvider;

  public final Provider<LiveTrackerManager> liveTrackerManagerProvider;

  public final Provider<NavigationManager> navigationManagerProvider;

  public final Provider<GeoLocationManager> geoLocationManagerProvider;

  public final Provider<UserOptionsManager> userOptionsManagerProvider;

  public final Provider<GeofencingManager> geofencingManagerProvider;

  /**
   * Arguments are matched by position, and this list puts the bus and logger ahead of the
   * managers, unlike the service's field order. Callers must follow this parameter list.
   */
  public ActivityRecognitionStartStopBikeIntentService_MembersInjector(
      Provider<AppBus> busProvider, Provider<UserTraceLogger> userTraceLoggerProvider,
      Provider<ActivityRecognitionManager> activityRecognitionManagerProvider,
      Provider<LiveTrackerManager> liveTrackerManagerProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<GeoLocationManager> geoLocationManagerProvider,
      Provider<UserOptionsManager> userOptionsManagerProvider,
      Provider<GeofencingManager> geofencingManagerProvider) {
    this.busProvider = busProvider;
    this.userTraceLoggerProvider = userTraceLoggerProvider;
    this.activityRecognitionManagerProvider = activityRecognitionManagerProvider;
    this.liveTrackerManagerProvider = liveTrackerManagerProvider;
    this.navigationManagerProvider = navigationManagerProvider;
    this.geoLocationManagerProvider = geoLocationManagerProvider;
    this.userOptionsManagerProvider = userOptionsManagerProvider;
    this.geofencingManagerProvider = geofencingManagerProvider;
  }

  @Override
  public void injectMembers(ActivityRecognitionStartStopBikeIntentService instance) {
    // Values are fetched and assigned strictly in this order. If a provider throws partway, for
    // example on the navigation manager, the bus, logger, activity recognition and live tracker
    // fields are already set and the remaining ones are not.
    BaseIntentService_MembersInjector.injectBus(instance, busProvider.get());
    injectUserTraceLogger(instance, userTraceLoggerProvider.get());
    injectActivityRecognitionManager(instance, activityRecognitionManagerProvider.get());
    injectLiveTrackerManager(instance, liveTrackerManagerProvider.get());
    // A null navigation manager does not break onHandleIntent, because it tests navigationManager
    // for null and then skips the navigation check.
    injectNavigationManager(instance, navigationManagerProvider.get());
    injectGeoLocationManager(instance, geoLocationManagerProvider.get());
    // onHandleIntent dereferences userOptionsManager without a null check. A null value here makes
    // every intent end in ExceptionsHandler and never reach the activity recognition manager.
    injectUserOptionsManager(instance, userOptionsManagerProvider.get());
    injectGeofencingManager(instance, geofencingManagerProvider.get());
  }

  /**
   * Each static setter assigns one field and returns without checks. It can be called alone to
   * replace one dependency, such as a test double, on an existing service.
   */
  public static void injectUserTraceLogger(ActivityRecognitionStartStopBikeIntentService instance,
      UserTraceLogger userTraceLogger) {
    instance.userTraceLogger = userTraceLogger;
  }

  public static void injectActivityRecognitionManager(
      ActivityRecognitionStartStopBikeIntentService instance,
      ActivityRecognitionManager activityRecognitionManager) {
    instance.activityRecognitionManager = activityRecognitionManager;
  }

  public static void injectLiveTrackerManager(
      ActivityRecognitionStartStopBikeIntentService instance,
      LiveTrackerManager liveTrackerManager) {
    instance.liveTrackerManager = liveTrackerManager;
  }

  public static void injectNavigationManager(ActivityRecognitionStartStopBikeIntentService instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }

  public static void injectGeoLocationManager(
      ActivityRecognitionStartStopBikeIntentService instance,
      GeoLocationManager geoLocationManager) {
    instance.geoLocationManager = geoLocationManager;
  }

  public static void injectUserOptionsManager(
      ActivityRecognitionStartStopBikeIntentService instance,
      UserOptionsManager userOptionsManager) {
    instance.userOptionsManager = userOptionsManager;
  }

  /**
   * Set last in injectMembers. onHandleIntent never reads it, but it is still fetched on every
   * injection.
   */
  public static void injectGeofencingManager(
      ActivityRecognitionStartStopBikeIntentService instance,
      GeofencingManager geofencingManager) {
    instance.geofencingManager = geofencingManager;
  }
}
