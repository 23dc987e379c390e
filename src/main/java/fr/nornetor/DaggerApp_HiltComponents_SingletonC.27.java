package fr.nornetor;
import dagger.internal.DaggerGenerated;
import fr.nornetor.core.abtesting.repositories.datasources.local.LocalAbTestingDataSource;
import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.reports.repositories.ReportRepository;
import fr.nornetor.core.reports.repositories.datasources.local.LocalReportTypeDataSource;
import fr.nornetor.core.speeches.Speecher;
import fr.nornetor.core.user.repositories.datasources.remote.RemoteUserDataSource;
import fr.nornetor.core.usertraces.logs.UserTraceLogger;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BasePreferenceFragment_MembersInjector;
import fr.nornetor.injects.bus.AppBus;
import fr.nornetor.views.settings.SettingsBaseUserAccountFragment;
import fr.nornetor.views.settings.SettingsBaseUserAccountFragment_MembersInjector;
import fr.nornetor.views.settings.SettingsDeveloperDataFragment;
import fr.nornetor.views.settings.SettingsDeveloperDataFragment_;
import fr.nornetor.views.settings.SettingsDeveloperDataFragment_MembersInjector;
import fr.nornetor.views.settings.SettingsDeveloperFragment;
import fr.nornetor.views.settings.SettingsDeveloperFragment_;
import fr.nornetor.views.settings.SettingsDeveloperFragment_MembersInjector;
import fr.nornetor.views.settings.SettingsDeveloperGeofencingFragment;
import fr.nornetor.views.settings.SettingsDeveloperGeofencingFragment_;
import fr.nornetor.views.settings.SettingsDeveloperGeofencingFragment_MembersInjector;
import fr.nornetor.views.settings.SettingsDeveloperItineraryFragment;
import fr.nornetor.views.settings.SettingsDeveloperItineraryFragment_;
import fr.nornetor.views.settings.SettingsDeveloperItineraryFragment_MembersInjector;
import fr.nornetor.views.settings.SettingsDeveloperMapFragment;
import fr.nornetor.views.settings.SettingsDeveloperMapFragment_;
import fr.nornetor.views.settings.SettingsDeveloperMapFragment_MembersInjector;
import fr.nornetor.views.settings.SettingsDeveloperUserAndDeviceFragment;
import fr.nornetor.views.settings.SettingsDeveloperUserAndDeviceFragment_;
import fr.nornetor.views.settings.SettingsDeveloperUserAndDeviceFragment_MembersInjector;
import fr.nornetor.views.settings.SettingsDeveloperUserTraceFragment;
import fr.nornetor.views.settings.SettingsDeveloperUserTraceFragment_MembersInjector;
import fr.telronex.nornetor.data.activityRecognition.repositories.GeofenceRepository;
import fr.telronex.nornetor.data.activityRecognition.services.ActivityRecognitionService;
import fr.telronex.nornetor.data.activityRecognition.services.GeofenceService;
import fr.telronex.nornetor.data.eventLogs.repositories.EventLogRepository;
import fr.telronex.nornetor.data.userInterruption.services.UserInterruptionService;
import fr.telronex.nornetor.data.userTraceRecording.repositories.CurrentSessionDataRepository;
import fr.telronex.nornetor.data.userTraceRecording.repositories.localdatasources.LocationEventLocalDataSource;
import fr.telronex.nornetor.data.userTraceRecording.repositories.localdatasources.UserTraceLocalDataSource;
import fr.telronex.nornetor.data.userTraceRecording.services.UserTraceRecordingService;

@DaggerGenerated
public final class DaggerApp_HiltComponents_SingletonC {
  /**
   * Fragment-level injector for the settings screens. Each inject method fills the fields of an
   * already constructed fragment and does not create one. Every dependency comes from
   * singletonCImpl, so all fragments here share the singleton-level providers rather than holding
   * bindings of their own.
   */
  public static final class FragmentCImpl extends App_HiltComponents.FragmentC {
    /**
     * Single source of every value injected below. The provider fields and map-view methods read
     * from it decide whether two fragments get the same object.
     */
    public final SingletonCImpl singletonCImpl;

    /**
     * Base-class fields (bus, toasts, interruption service) are set before the account fields. If
     * any provider's get() throws, the fields after it stay unset and the exception reaches the
     * caller.
     */
    public final SettingsBaseUserAccountFragment injectSettingsBaseUserAccountFragment2(
        SettingsBaseUserAccountFragment instance) {
      // Each cast is checked at run time. A binding of another type fails here with
      // ClassCastException, not at the call site that later uses the field.
      BasePreferenceFragment_MembersInjector.injectBus(instance, (AppBus) singletonCImpl.provideBusProvider.get());
      BasePreferenceFragment_MembersInjector.injectToastManager(instance, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
      BasePreferenceFragment_MembersInjector.injectUserInterruptionService(instance, (UserInterruptionService) singletonCImpl.provideUserInterruptionServiceProvider.get());
      // The account repository comes from the provider named for the account manager, and the
      // remote user source from the user-client provider. Rename the fields and provider together,
      // or the binding no longer matches.
      SettingsBaseUserAccountFragment_MembersInjector.injectAccountRepository(instance, (AccountRepository) singletonCImpl.provideAccountManagerProvider.get());
      SettingsBaseUserAccountFragment_MembersInjector.injectRemoteUserDataSource(instance, (RemoteUserDataSource) singletonCImpl.provideUserClientProvider.get());
      // Returns the same object that was passed in, so callers can inject and use it in one
      // expression.
      return instance;
    }

    /**
     * Same three base injections as every preference fragment here, then prefs, account, report
     * and report-type sources, in that order.
     */
    public final SettingsDeveloperDataFragment injectSettingsDeveloperDataFragment2(
        SettingsDeveloperDataFragment instance) {
      BasePreferenceFragment_MembersInjector.injectBus(instance, (AppBus) singletonCImpl.provideBusProvider.get());
      BasePreferenceFragment_MembersInjector.injectToastManager(instance, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
      BasePreferenceFragment_MembersInjector.injectUserInterruptionService(instance, (UserInterruptionService) singletonCImpl.provideUserInterruptionServiceProvider.get());
      SettingsDeveloperDataFragment_MembersInjector.injectPrefs(instance, (SharedPreferencesRepository) singletonCImpl.provideSharedPreferenceRepositoryProvider.get());
      SettingsDeveloperDataFragment_MembersInjector.injectAccountRepository(instance, (AccountRepository) singletonCImpl.provideAccountManagerProvider.get());
      SettingsDeveloperDataFragment_MembersInjector.injectReportRepository(instance, (ReportRepository) singletonCImpl.provideReportManagerProvider.get());
      SettingsDeveloperDataFragment_MembersInjector.injectLocalReportTypeDataSource(instance, (LocalReportTypeDataSource) singletonCImpl.provideReportTypeRepositoryProvider.get());
      return instance;
    }

    /**
     * The underscore variant receives exactly the injections and order of
     * SettingsDeveloperDataFragment. A field added to one method must also be added to the other,
     * or one variant runs with it null.
     */
    public final SettingsDeveloperDataFragment_ injectSettingsDeveloperDataFragment_2(
        SettingsDeveloperDataFragment_ instance) {
      BasePreferenceFragment_MembersInjector.injectBus(instance, (AppBus) singletonCImpl.provideBusProvider.get());
      BasePreferenceFragment_MembersInjector.injectToastManager(instance, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
      BasePreferenceFragment_MembersInjector.injectUserInterruptionService(instance, (UserInterruptionService) singletonCImpl.provideUserInterruptionServiceProvider.get());
      SettingsDeveloperDataFragment_MembersInjector.injectPrefs(instance, (SharedPreferencesRepository) singletonCImpl.provideSharedPreferenceRepositoryProvider.get());
      SettingsDeveloperDataFragment_MembersInjector.injectAccountRepository(instance, (AccountRepository) singletonCImpl.provideAccountManagerProvider.get());
      SettingsDeveloperDataFragment_MembersInjector.injectReportRepository(instance, (ReportRepository) singletonCImpl.provideReportManagerProvider.get());
      SettingsDeveloperDataFragment_MembersInjector.injectLocalReportTypeDataSource(instance, (LocalReportTypeDataSource) singletonCImpl.provideReportTypeRepositoryProvider.get());
      return instance;
    }

    /**
     * Only the base fields and prefs are injected for this fragment.
     */
    public final SettingsDeveloperFragment injectSettingsDeveloperFragment2(
        SettingsDeveloperFragment instance) {
      BasePreferenceFragment_MembersInjector.injectBus(instance, (AppBus) singletonCImpl.provideBusProvider.get());
      BasePreferenceFragment_MembersInjector.injectToastManager(instance, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
      BasePreferenceFragment_MembersInjector.injectUserInterruptionService(instance, (UserInterruptionService) singletonCImpl.provideUserInterruptionServiceProvider.get());
      SettingsDeveloperFragment_MembersInjector.injectPrefs(instance, (SharedPreferencesRepository) singletonCImpl.provideSharedPreferenceRepositoryProvider.get());
      return instance;
    }

    /**
     * Mirrors injectSettingsDeveloperFragment2 line for line; keep the two in step.
     */
    public final SettingsDeveloperFragment_ injectSettingsDeveloperFragment_2(
        SettingsDeveloperFragment_ instance) {
      BasePreferenceFragment_MembersInjector.injectBus(instance, (AppBus) singletonCImpl.provideBusProvider.get());
      BasePreferenceFragment_MembersInjector.injectToastManager(instance, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
      BasePreferenceFragment_MembersInjector.injectUserInterruptionService(instance, (UserInterruptionService) singletonCImpl.provideUserInterruptionServiceProvider.get());
      SettingsDeveloperFragment_MembersInjector.injectPrefs(instance, (SharedPreferencesRepository) singletonCImpl.provideSharedPreferenceRepositoryProvider.get());
      return instance;
    }

    /**
     * Unlike the preference fragments, this one receives no bus, toast manager or interruption
     * service here. Only the map view, location manager and geofence service are set.
     */
    public final SettingsDeveloperGeofencingFragment injectSettingsDeveloperGeofencingFragment2(
        SettingsDeveloperGeofencingFragment instance) {
      // The map view comes from a method call on singletonCImpl, not a provider field. The
      // fragment gets whatever that method returns on this call.
      SettingsDeveloperGeofencingFragment_MembersInjector.injectMapView(instance, singletonCImpl.nornetorMapView());
      // The location manager is the same provider used by the user-and-device and user-trace
      // fragments, so all three see one binding.
      SettingsDeveloperGeofencingFragment_MembersInjector.injectLocationManager(instance, (GeoLocationManager) singletonCImpl.provideLocationManagerProvider.get());
      SettingsDeveloperGeofencingFragment_MembersInjector.injectGeofenceService(instance, (GeofenceService) singletonCImpl.provideGeofenceServiceProvider.get());
      return instance;
    }

    /**
     * Mirrors injectSettingsDeveloperGeofencingFragment2, including the missing base injections;
     * keep both in step.
     */
    public final SettingsDeveloperGeofencingFragment_ injectSettingsDeveloperGeofencingFragment_2(
        SettingsDeveloperGeofencingFragment_ instance) {
      SettingsDeveloperGeofencingFragment_MembersInjector.injectMapView(instance, singletonCImpl.nornetorMapView());
      SettingsDeveloperGeofencingFragment_MembersInjector.injectLocationManager(instance, (GeoLocationManager) singletonCImpl.provideLocationManagerProvider.get());
      SettingsDeveloperGeofencingFragment_MembersInjector.injectGeofenceService(instance, (GeofenceService) singletonCImpl.provideGeofenceServiceProvider.get());
      return instance;
    }

    /**
     * Base fields plus prefs only, matching SettingsDeveloperFragment.
     */
    public final SettingsDeveloperItineraryFragment injectSettingsDeveloperItineraryFragment2(
        SettingsDeveloperItineraryFragment instance) {
      BasePreferenceFragment_MembersInjector.injectBus(instance, (AppBus) singletonCImpl.provideBusProvider.get());
      BasePreferenceFragment_MembersInjector.injectToastManager(instance, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
      BasePreferenceFragment_MembersInjector.injectUserInterruptionService(instance, (UserInterruptionService) singletonCImpl.provideUserInterruptionServiceProvider.get());
      SettingsDeveloperItineraryFragment_MembersInjector.injectPrefs(instance, (SharedPreferencesRepository) singletonCImpl.provideSharedPreferenceRepositoryProvider.get());
      return instance;
    }

    /**
     * Mirrors injectSettingsDeveloperItineraryFragment2 line for line.
     */
    public final SettingsDeveloperItineraryFragment_ injectSettingsDeveloperItineraryFragment_2(
        SettingsDeveloperItineraryFragment_ instance) {
      BasePreferenceFragment_MembersInjector.injectBus(instance, (AppBus) singletonCImpl.provideBusProvider.get());
      BasePreferenceFragment_MembersInjector.injectToastManager(instance, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
      BasePreferenceFragment_MembersInjector.injectUserInterruptionService(instance, (UserInterruptionService) singletonCImpl.provideUserInterruptionServiceProvider.get());
      SettingsDeveloperItineraryFragment_MembersInjector.injectPrefs(instance, (SharedPreferencesRepository) singletonCImpl.provideSharedPreferenceRepositoryProvider.get());
      return instance;
    }

    /**
     * Base fields and prefs first, then the map view last. The map view is read through
     * getNornetorNavigationMapView(), a different method from the geofencing fragments'
     * nornetorMapView().
     */
    public final SettingsDeveloperMapFragment injectSettingsDeveloperMapFragment2(
        SettingsDeveloperMapFragment instance) {
      BasePreferenceFragment_MembersInjector.injectBus(instance, (AppBus) singletonCImpl.provideBusProvider.get());
      BasePreferenceFragment_MembersInjector.injectToastManager(instance, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
      BasePreferenceFragment_MembersInjector.injectUserInterruptionService(instance, (UserInterruptionService) singletonCImpl.provideUserInterruptionServiceProvider.get());
      SettingsDeveloperMapFragment_MembersInjector.injectPrefs(instance, (SharedPreferencesRepository) singletonCImpl.provideSharedPreferenceRepositoryProvider.get());
      // The navigation map view is fetched by a direct call on every injection. Two fragments
      // share one view only if that method returns the same object each time.
      SettingsDeveloperMapFragment_MembersInjector.injectMapView(instance, singletonCImpl.getNornetorNavigationMapView());
      return instance;
    }

    /**
     * Mirrors injectSettingsDeveloperMapFragment2, including the navigation map view.
     */
    public final SettingsDeveloperMapFragment_ injectSettingsDeveloperMapFragment_2(
        SettingsDeveloperMapFragment_ instance) {
      BasePreferenceFragment_MembersInjector.injectBus(instance, (AppBus) singletonCImpl.provideBusProvider.get());
      BasePreferenceFragment_MembersInjector.injectToastManager(instance, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
      BasePreferenceFragment_MembersInjector.injectUserInterruptionService(instance, (UserInterruptionService) singletonCImpl.provideUserInterruptionServiceProvider.get());
      SettingsDeveloperMapFragment_MembersInjector.injectPrefs(instance, (SharedPreferencesRepository) singletonCImpl.provideSharedPreferenceRepositoryProvider.get());
      SettingsDeveloperMapFragment_MembersInjector.injectMapView(instance, singletonCImpl.getNornetorNavigationMapView());
      return instance;
    }

    /**
     * Injects nine fields. If a later provider fails, such as the A/B-testing source, the earlier
     * fields are already written when the exception escapes.
     */
    public final SettingsDeveloperUserAndDeviceFragment injectSettingsDeveloperUserAndDeviceFragment2(
        SettingsDeveloperUserAndDeviceFragment instance) {
      BasePreferenceFragment_MembersInjector.injectBus(instance, (AppBus) singletonCImpl.provideBusProvider.get());
      BasePreferenceFragment_MembersInjector.injectToastManager(instance, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
      BasePreferenceFragment_MembersInjector.injectUserInterruptionService(instance, (UserInterruptionService) singletonCImpl.provideUserInterruptionServiceProvider.get());
      SettingsDeveloperUserAndDeviceFragment_MembersInjector.injectPrefs(instance, (SharedPreferencesRepository) singletonCImpl.provideSharedPreferenceRepositoryProvider.get());
      SettingsDeveloperUserAndDeviceFragment_MembersInjector.injectAccountRepository(instance, (AccountRepository) singletonCImpl.provideAccountManagerProvider.get());
      SettingsDeveloperUserAndDeviceFragment_MembersInjector.injectGeoLocationManager(instance, (GeoLocationManager) singletonCImpl.provideLocationManagerProvider.get());
      // The speech component comes from the same provider as in the user-trace fragment.
      SettingsDeveloperUserAndDeviceFragment_MembersInjector.injectSpeecher(instance, (Speecher) singletonCImpl.provideSpeecherProvider.get());
      SettingsDeveloperUserAndDeviceFragment_MembersInjector.injectRemoteUserDataSource(instance, (RemoteUserDataSource) singletonCImpl.provideUserClientProvider.get());
      SettingsDeveloperUserAndDeviceFragment_MembersInjector.injectLocalAbTestingDataSource(instance, (LocalAbTestingDataSource) singletonCImpl.provideAbTestRepositoryProvider.get());
      return instance;
    }

    /**
     * Mirrors injectSettingsDeveloperUserAndDeviceFragment2; all nine fields in the same order.
     */
    public final SettingsDeveloperUserAndDeviceFragment_ injectSettingsDeveloperUserAndDeviceFragment_2(
        SettingsDeveloperUserAndDeviceFragment_ instance) {
      BasePreferenceFragment_MembersInjector.injectBus(instance, (AppBus) singletonCImpl.provideBusProvider.get());
      BasePreferenceFragment_MembersInjector.injectToastManager(instance, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
      BasePreferenceFragment_MembersInjector.injectUserInterruptionService(instance, (UserInterruptionService) singletonCImpl.provideUserInterruptionServiceProvider.get());
      SettingsDeveloperUserAndDeviceFragment_MembersInjector.injectPrefs(instance, (SharedPreferencesRepository) singletonCImpl.provideSharedPreferenceRepositoryProvider.get());
      SettingsDeveloperUserAndDeviceFragment_MembersInjector.injectAccountRepository(instance, (AccountRepository) singletonCImpl.provideAccountManagerProvider.get());
      SettingsDeveloperUserAndDeviceFragment_MembersInjector.injectGeoLocationManager(instance, (GeoLocationManager) singletonCImpl.provideLocationManagerProvider.get());
      SettingsDeveloperUserAndDeviceFragment_MembersInjector.injectSpeecher(instance, (Speecher) singletonCImpl.provideSpeecherProvider.get());
      SettingsDeveloperUserAndDeviceFragment_MembersInjector.injectRemoteUserDataSource(instance, (RemoteUserDataSource) singletonCImpl.provideUserClientProvider.get());
      SettingsDeveloperUserAndDeviceFragment_MembersInjector.injectLocalAbTestingDataSource(instance, (LocalAbTestingDataSource) singletonCImpl.provideAbTestRepositoryProvider.get());
      return instance;
    }

    /**
     * The largest injector here: base fields, prefs, then trace, recording, session, geofence,
     * event-log and location-event sources. Providers are called in this order, so any provider
     * with side effects on first get() runs in this sequence.
     */
    public final SettingsDeveloperUserTraceFragment injectSettingsDeveloperUserTraceFragment2(
        SettingsDeveloperUserTraceFragment instance) {
      BasePreferenceFragment_MembersInjector.injectBus(instance, (AppBus) singletonCImpl.provideBusProvider.get());
      BasePreferenceFragment_MembersInjector.injectToastManager(instance, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
      BasePreferenceFragment_MembersInjector.injectUserInterruptionService(instance, (UserInterruptionService) singletonCImpl.provideUserInterruptionServiceProvider.get());
      SettingsDeveloperUserTraceFragment_MembersInjector.injectPrefs(instance, (SharedPreferencesRepository) singletonCImpl.provideSharedPreferenceRepositoryProvider.get());
      SettingsDeveloperUserTraceFragment_MembersInjector.injectUserTraceLogger(instance, (UserTraceLogger) singletonCImpl.provideUserTraceLoggerProvider.get());
      SettingsDeveloperUserTraceFragment_MembersInjector.injectActivityRecognitionService(instance, (ActivityRecognitionService) singletonCImpl.provideActivityRecognitionServiceProvider.get());
      // This field and injectLocalUserTraceInfoDataSource both read
      // provideUserTraceLocalDataSourceProvider. Whether they hold one instance or two depends on
      // how that provider is scoped.
      SettingsDeveloperUserTraceFragment_MembersInjector.injectLocalUserTraceDataSource(instance, (UserTraceLocalDataSource) singletonCImpl.provideUserTraceLocalDataSourceProvider.get());
      SettingsDeveloperUserTraceFragment_MembersInjector.injectCurrentSessionDataRepository(instance, (CurrentSessionDataRepository) singletonCImpl.provideCurrentSessionDataRepositoryProvider.get());
      SettingsDeveloperUserTraceFragment_MembersInjector.injectAccountRepository(instance, (AccountRepository) singletonCImpl.provideAccountManagerProvider.get());
      SettingsDeveloperUserTraceFragment_MembersInjector.injectUserTraceRecordingService(instance, (UserTraceRecordingService) singletonCImpl.provideUserTraceRecordingServiceProvider.get());
      // The same provider as injectLocalUserTraceDataSource. A change to that binding changes both
      // fields at once.
      SettingsDeveloperUserTraceFragment_MembersInjector.injectLocalUserTraceInfoDataSource(instance, (UserTraceLocalDataSource) singletonCImpl.provideUserTraceLocalDataSourceProvider.get());
      SettingsDeveloperUserTraceFragment_MembersInjector.injectSpeecher(instance, (Speecher) singletonCImpl.provideSpeecherProvider.get());
      SettingsDeveloperUserTraceFragment_MembersInjector.injectGeoLocationManager(instance, (GeoLocationManager) singletonCImpl.provideLocationManagerProvider.get());
      SettingsDeveloperUserTraceFragment_MembersInjector.injectGeofenceService(instance, (GeofenceService) singletonCImpl.provideGeofenceServiceProvider.get());
      SettingsDeveloperUserTraceFragment_MembersInjector.injectGeofenceRepository(instance, (GeofenceRepository) singletonCImpl.provideGeofenceRepositoryProvider.get());
      SettingsDeveloperUserTraceFragment_MembersInjector.injectEventLogRepository(instance, (EventLogRepository) singletonCImpl.provideEventLogRepositoryProvider.get());
      SettingsDeveloperUserTraceFragment_MembersInjector.injectLocationEventLocalDataSource(instance, (LocationEventLocalDataSource) singletonCImpl.provideLocationEventLocalDataSourceProvider.get());
      return instance;
    }
  }
}
