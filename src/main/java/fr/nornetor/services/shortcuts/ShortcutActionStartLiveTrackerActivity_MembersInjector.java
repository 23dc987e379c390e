/*
 * Sets the four injected fields of a ShortcutActionStartLiveTrackerActivity. The constructor
 * stores one Provider per dependency. injectMembers pulls a value from each provider and hands it
 * to the matching static setter. The static setters can also be called directly with a ready
 * value, bypassing the providers. Each setter writes a field of the activity directly, so those
 * fields must stay visible to this package and keep the names recorded in the signature
 * annotations.
 */
package fr.nornetor.services.shortcuts;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.usertraces.repositories.UserTraceRepository;
import fr.nornetor.injects.bus.AppBus;
import fr.telronex.nornetor.data.userTraceRecording.services.UserTraceRecordingService;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class ShortcutActionStartLiveTrackerActivity_MembersInjector implements MembersInjector<ShortcutActionStartLiveTrackerActivity> {
  public final Provider<AppBus> busProvider;

  public final Provider<UserTraceRecordingService> userTraceRecordingServiceProvider;

  public final Provider<GeoLocationManager> geoLocationManagerProvider;

  public final Provider<UserTraceRepository> userTraceRepositoryProvider;

  /**
   * Only the providers are kept, so no dependency is resolved until injectMembers runs.
   */
  public ShortcutActionStartLiveTrackerActivity_MembersInjector(
      Provider<AppBus> busProvider,
      Provider<UserTraceRecordingService> userTraceRecordingServiceProvider,
      Provider<GeoLocationManager> geoLocationManagerProvider,
      Provider<UserTraceRepository> userTraceRepositoryProvider) {
    this.busProvider = busProvider;
    this.userTraceRecordingServiceProvider = userTraceRecordingServiceProvider;
    this.geoLocationManagerProvider = geoLocationManagerProvider;
    this.userTraceRepositoryProvider = userTraceRepositoryProvider;
  }

  /**
   * Each provider's get() runs once per call, in the order bus, recording service, geolocation
   * manager, trace repository. Whether a value is shared or new depends on the provider's binding.
   * If one get() throws, the fields after it stay unset.
   */
  @Override
  public void injectMembers(ShortcutActionStartLiveTrackerActivity instance) {
    injectBus(instance, busProvider.get());
    injectUserTraceRecordingService(instance, userTraceRecordingServiceProvider.get());
    injectGeoLocationManager(instance, geoLocationManagerProvider.get());
    injectUserTraceRepository(instance, userTraceRepositoryProvider.get());
  }

  /**
   * The annotation string records the exact field this setter writes, so it must match the
   * activity's field name.
   */
  @InjectedFieldSignature("fr.nornetor.services.shortcuts.ShortcutActionStartLiveTrackerActivity.bus")
  public static void injectBus(ShortcutActionStartLiveTrackerActivity instance, AppBus bus) {
    instance.bus = bus;
  }

  @InjectedFieldSignature("fr.nornetor.services.shortcuts.ShortcutActionStartLiveTrackerActivity.userTraceRecordingService")
  public static void injectUserTraceRecordingService(
      ShortcutActionStartLiveTrackerActivity instance,
      UserTraceRecordingService userTraceRecordingService) {
    instance.userTraceRecordingService = userTraceRecordingService;
  }

  @InjectedFieldSignature("fr.nornetor.services.shortcuts.ShortcutActionStartLiveTrackerActivity.geoLocationManager")
  public static void injectGeoLocationManager(ShortcutActionStartLiveTrackerActivity instance,
      GeoLocationManager geoLocationManager) {
    instance.geoLocationManager = geoLocationManager;
  }

  @InjectedFieldSignature("fr.nornetor.services.shortcuts.ShortcutActionStartLiveTrackerActivity.userTraceRepository")
  public static void injectUserTraceRepository(ShortcutActionStartLiveTrackerActivity instance,
      UserTraceRepository userTraceRepository) {
    instance.userTraceRepository = userTraceRepository;
  }
}
