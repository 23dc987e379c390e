/*
 * Supplies the dependencies of MapDebugToolsView: the constructor stores one provider per
 * dependency, and injectMembers takes a value from each provider and writes it into the view's
 * fields. The bus and the toast manager are set through BaseFrameLayout_MembersInjector. The other
 * eight fields are set by the static helpers here, which other injection code can also call to set
 * a single field directly.
 */
package fr.nornetor.views.map;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.nornetor.core.activitytracker.managers.AndroidNativeActivityRecognitionService;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.navigation.NavigationManager;
import fr.nornetor.core.usertraces.repositories.UserTraceRepository;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseFrameLayout_MembersInjector;
import fr.nornetor.injects.bus.AppBus;
import fr.telronex.nornetor.data.activityRecognition.services.ActivityRecognitionService;
import fr.telronex.nornetor.data.userTraceRecording.services.UserTraceRecordingService;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MapDebugToolsView_MembersInjector implements MembersInjector<MapDebugToolsView> {
  // Providers are held instead of values, so nothing is fetched until injectMembers runs, and each
  // call asks every provider again; whether that returns a shared or a new object depends on how
  // the binding is scoped.
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  public final Provider<GeoLocationManager> geoLocationManagerProvider;

  public final Provider<NavigationManager> navigationManagerProvider;

  public final Provider<ActivityRecognitionService> activityRecognitionServiceProvider;

  public final Provider<AndroidNativeActivityRecognitionService> androidNativeActivityRecognitionServiceProvider;

  public final Provider<UserTraceRepository> userTraceRepositoryProvider;

  public final Provider<NornetorNavigationMapView> mapViewProvider;

  public final Provider<UserTraceRecordingService> userTraceRecordingServiceProvider;

  // Parameter order must match the caller's argument order. The constructor only stores the
  // providers and checks nothing, so a null provider fails later inside injectMembers with a
  // NullPointerException.
  public MapDebugToolsView_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<SharedPreferencesRepository> prefsProvider,
      Provider<GeoLocationManager> geoLocationManagerProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<ActivityRecognitionService> activityRecognitionServiceProvider,
      Provider<AndroidNativeActivityRecognitionService> androidNativeActivityRecognitionServiceProvider,
      Provider<UserTraceRepository> userTraceRepositoryProvider,
      Provider<NornetorNavigationMapView> mapViewProvider,
      Provider<UserTraceRecordingService> userTraceRecordingServiceProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.prefsProvider = prefsProvider;
    this.geoLocationManagerProvider = geoLocationManagerProvider;
    this.navigationManagerProvider = navigationManagerProvider;
    this.activityRecognitionServiceProvider = activityRecognitionServiceProvider;
    this.androidNativeActivityRecognitionServiceProvider = androidNativeActivityRecognitionServiceProvider;
    this.userTraceRepositoryProvider = userTraceRepositoryProvider;
    this.mapViewProvider = mapViewProvider;
    this.userTraceRecordingServiceProvider = userTraceRecordingServiceProvider;
  }

  // Fills the base-layout fields first, then this view's own fields in declaration order. Each
  // get() runs here, so a provider that throws stops injection and leaves every later field unset.
  @Override
  public void injectMembers(MapDebugToolsView instance) {
    BaseFrameLayout_MembersInjector.injectBus(instance, busProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectGeoLocationManager(instance, geoLocationManagerProvider.get());
    injectNavigationManager(instance, navigationManagerProvider.get());
    injectActivityRecognitionService(instance, activityRecognitionServiceProvider.get());
    injectAndroidNativeActivityRecognitionService(instance, androidNativeActivityRecognitionServiceProvider.get());
    injectUserTraceRepository(instance, userTraceRepositoryProvider.get());
    injectMapView(instance, mapViewProvider.get());
    injectUserTraceRecordingService(instance, userTraceRecordingServiceProvider.get());
  }

  // @InjectedFieldSignature names the field that is written. Each static helper is a plain field
  // write with no null check, so a null value is stored as it is.
  @InjectedFieldSignature("fr.nornetor.views.map.MapDebugToolsView.prefs")
  public static void injectPrefs(MapDebugToolsView instance, SharedPreferencesRepository prefs) {
    instance.prefs = prefs;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapDebugToolsView.geoLocationManager")
  public static void injectGeoLocationManager(MapDebugToolsView instance,
      GeoLocationManager geoLocationManager) {
    instance.geoLocationManager = geoLocationManager;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapDebugToolsView.navigationManager")
  public static void injectNavigationManager(MapDebugToolsView instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapDebugToolsView.activityRecognitionService")
  public static void injectActivityRecognitionService(MapDebugToolsView instance,
      ActivityRecognitionService activityRecognitionService) {
    instance.activityRecognitionService = activityRecognitionService;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapDebugToolsView.androidNativeActivityRecognitionService")
  public static void injectAndroidNativeActivityRecognitionService(MapDebugToolsView instance,
      AndroidNativeActivityRecognitionService androidNativeActivityRecognitionService) {
    instance.androidNativeActivityRecognitionService = androidNativeActivityRecognitionService;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapDebugToolsView.userTraceRepository")
  public static void injectUserTraceRepository(MapDebugToolsView instance,
      UserTraceRepository userTraceRepository) {
    instance.userTraceRepository = userTraceRepository;
  }

  // mapView comes from the dependency graph through its provider and is not looked up among this
  // view's inflated children.
  @InjectedFieldSignature("fr.nornetor.views.map.MapDebugToolsView.mapView")
  public static void injectMapView(MapDebugToolsView instance, NornetorNavigationMapView mapView) {
    instance.mapView = mapView;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapDebugToolsView.userTraceRecordingService")
  public static void injectUserTraceRecordingService(MapDebugToolsView instance,
      UserTraceRecordingService userTraceRecordingService) {
    instance.userTraceRecordingService = userTraceRecordingService;
  }
}
