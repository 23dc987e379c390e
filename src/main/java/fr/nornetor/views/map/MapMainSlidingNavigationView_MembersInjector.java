/*
 * Fills the injectable fields of a MapMainSlidingNavigationView from twelve Providers supplied at
 * construction. injectMembers takes one value from each provider per call and assigns it. The bus
 * and toast manager go in first through BaseRelativeLayout_MembersInjector, then the ten fields
 * declared for this view through the static inject methods. Those methods write fields directly,
 * so each target field must be reachable from this package and must not be final.
 */
package fr.nornetor.views.map;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.itinerary.repositories.datasources.remote.RemoteItineraryFeedbackDataSource;
import fr.nornetor.core.navigation.NavigationManager;
import fr.nornetor.core.speeches.Speecher;
import fr.nornetor.core.user.repositories.UserOptionsRepository;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseRelativeLayout_MembersInjector;
import fr.nornetor.injects.bus.AppBus;
import fr.telronex.nornetor.analytics.AnalyticsTracker;
import fr.telronex.nornetor.data.userTraceRecording.services.UserTraceRecordingService;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MapMainSlidingNavigationView_MembersInjector implements MembersInjector<MapMainSlidingNavigationView> {
  /**
   * Providers are stored as given and are only called inside injectMembers, so no dependency is
   * obtained until an instance is injected.
   */
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  public final Provider<AccountRepository> accountRepositoryProvider;

  public final Provider<UserOptionsRepository> userOptionsRepositoryProvider;

  public final Provider<NavigationManager> navigationManagerProvider;

  public final Provider<UserTraceRecordingService> userTraceRecordingServiceProvider;

  public final Provider<NornetorNavigationMapView> mapViewProvider;

  public final Provider<RemoteItineraryFeedbackDataSource> remoteItineraryFeedbackDataSourceProvider;

  public final Provider<Speecher> speecherProvider;

  /**
   * A second ToastManager provider, separate from toastManagerProvider. The first fills the field
   * set through BaseRelativeLayout_MembersInjector, and this one fills the field written by
   * injectToastManager below. Whether both yield the same object depends on how the providers are
   * bound.
   */
  public final Provider<ToastManager> toastManagerProvider2;

  public final Provider<AnalyticsTracker> analyticsProvider;

  /**
   * Arguments are positional and two of them share the type Provider<ToastManager>, so swapping
   * those two slots compiles but exchanges which provider fills which toast field.
   */
  public MapMainSlidingNavigationView_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider, Provider<SharedPreferencesRepository> prefsProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<UserOptionsRepository> userOptionsRepositoryProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<UserTraceRecordingService> userTraceRecordingServiceProvider,
      Provider<NornetorNavigationMapView> mapViewProvider,
      Provider<RemoteItineraryFeedbackDataSource> remoteItineraryFeedbackDataSourceProvider,
      Provider<Speecher> speecherProvider, Provider<ToastManager> toastManagerProvider2,
      Provider<AnalyticsTracker> analyticsProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.prefsProvider = prefsProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.userOptionsRepositoryProvider = userOptionsRepositoryProvider;
    this.navigationManagerProvider = navigationManagerProvider;
    this.userTraceRecordingServiceProvider = userTraceRecordingServiceProvider;
    this.mapViewProvider = mapViewProvider;
    this.remoteItineraryFeedbackDataSourceProvider = remoteItineraryFeedbackDataSourceProvider;
    this.speecherProvider = speecherProvider;
    this.toastManagerProvider2 = toastManagerProvider2;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(MapMainSlidingNavigationView instance) {
    // Base-class fields go in before this view's own fields. get() is called once per provider per
    // injection, so an unscoped binding hands each injected view a fresh object.
    BaseRelativeLayout_MembersInjector.injectBus(instance, busProvider.get());
    BaseRelativeLayout_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectAccountRepository(instance, accountRepositoryProvider.get());
    injectUserOptionsRepository(instance, userOptionsRepositoryProvider.get());
    injectNavigationManager(instance, navigationManagerProvider.get());
    injectUserTraceRecordingService(instance, userTraceRecordingServiceProvider.get());
    injectMapView(instance, mapViewProvider.get());
    injectRemoteItineraryFeedbackDataSource(instance, remoteItineraryFeedbackDataSourceProvider.get());
    injectSpeecher(instance, speecherProvider.get());
    injectToastManager(instance, toastManagerProvider2.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapMainSlidingNavigationView.prefs")
  public static void injectPrefs(MapMainSlidingNavigationView instance,
      SharedPreferencesRepository prefs) {
    instance.prefs = prefs;
  }

  /**
   * Being public and static, each of these setters can fill a single field on an instance without
   * constructing this injector.
   */
  @InjectedFieldSignature("fr.nornetor.views.map.MapMainSlidingNavigationView.accountRepository")
  public static void injectAccountRepository(MapMainSlidingNavigationView instance,
      AccountRepository accountRepository) {
    instance.accountRepository = accountRepository;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapMainSlidingNavigationView.userOptionsRepository")
  public static void injectUserOptionsRepository(MapMainSlidingNavigationView instance,
      UserOptionsRepository userOptionsRepository) {
    instance.userOptionsRepository = userOptionsRepository;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapMainSlidingNavigationView.navigationManager")
  public static void injectNavigationManager(MapMainSlidingNavigationView instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapMainSlidingNavigationView.userTraceRecordingService")
  public static void injectUserTraceRecordingService(MapMainSlidingNavigationView instance,
      UserTraceRecordingService userTraceRecordingService) {
    instance.userTraceRecordingService = userTraceRecordingService;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapMainSlidingNavigationView.mapView")
  public static void injectMapView(MapMainSlidingNavigationView instance,
      NornetorNavigationMapView mapView) {
    instance.mapView = mapView;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapMainSlidingNavigationView.remoteItineraryFeedbackDataSource")
  public static void injectRemoteItineraryFeedbackDataSource(MapMainSlidingNavigationView instance,
      RemoteItineraryFeedbackDataSource remoteItineraryFeedbackDataSource) {
    instance.remoteItineraryFeedbackDataSource = remoteItineraryFeedbackDataSource;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapMainSlidingNavigationView.speecher")
  public static void injectSpeecher(MapMainSlidingNavigationView instance, Speecher speecher) {
    instance.speecher = speecher;
  }

  /**
   * Targets MapMainSlidingNavigationView.toastManager as named in the signature. The base-class
   * toast field is set instead by BaseRelativeLayout_MembersInjector.injectToastManager, a
   * different method with the same name.
   */
  @InjectedFieldSignature("fr.nornetor.views.map.MapMainSlidingNavigationView.toastManager")
  public static void injectToastManager(MapMainSlidingNavigationView instance,
      ToastManager toastManager) {
    instance.toastManager = toastManager;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapMainSlidingNavigationView.analytics")
  public static void injectAnalytics(MapMainSlidingNavigationView instance,
      AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }
}
