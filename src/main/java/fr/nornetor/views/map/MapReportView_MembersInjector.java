/*
 * Fills the dependency fields of a MapReportView from eight providers. The constructor stores one
 * provider per dependency. injectMembers then asks each provider for a value once per call and
 * writes it into the instance: first the bus and toast manager through the BaseFrameLayout
 * injector, then the six fields MapReportView declares itself through the static methods below.
 * Those static methods assign the fields directly, so the fields must stay visible within this
 * package.
 */
package fr.nornetor.views.map;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.navigation.NavigationManager;
import fr.nornetor.core.reports.repositories.datasources.local.LocalReportTypeDataSource;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseFrameLayout_MembersInjector;
import fr.nornetor.injects.bus.AppBus;
import fr.telronex.nornetor.analytics.AnalyticsTracker;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MapReportView_MembersInjector implements MembersInjector<MapReportView> {
  /**
   * Supplies the event bus that is handed to the BaseFrameLayout injector; the toast manager
   * provider below is used the same way.
   */
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<NavigationManager> navigationManagerProvider;

  public final Provider<AccountRepository> accountRepositoryProvider;

  public final Provider<LocalReportTypeDataSource> localReportTypeDataSourceProvider;

  public final Provider<GeoLocationManager> geoLocationManagerProvider;

  public final Provider<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * Supplies the NornetorNavigationMapView written into mainMapView, the last field set by
   * injectMembers.
   */
  public final Provider<NornetorNavigationMapView> mainMapViewProvider;

  /**
   * Keeps each provider as given without calling it; no value is fetched until injectMembers runs.
   */
  public MapReportView_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<LocalReportTypeDataSource> localReportTypeDataSourceProvider,
      Provider<GeoLocationManager> geoLocationManagerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<NornetorNavigationMapView> mainMapViewProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.navigationManagerProvider = navigationManagerProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.localReportTypeDataSourceProvider = localReportTypeDataSourceProvider;
    this.geoLocationManagerProvider = geoLocationManagerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.mainMapViewProvider = mainMapViewProvider;
  }

  @Override
  public void injectMembers(MapReportView instance) {
    // Dependencies inherited from BaseFrameLayout are written first, by that class's own injector,
    // before the fields declared on MapReportView.
    BaseFrameLayout_MembersInjector.injectBus(instance, busProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    // Each get call happens on every injection, so injecting two views asks every provider twice;
    // whether they return the same object depends on the bindings behind them.
    injectNavigationManager(instance, navigationManagerProvider.get());
    injectAccountRepository(instance, accountRepositoryProvider.get());
    injectLocalReportTypeDataSource(instance, localReportTypeDataSourceProvider.get());
    injectGeoLocationManager(instance, geoLocationManagerProvider.get());
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    injectMainMapView(instance, mainMapViewProvider.get());
  }

  /**
   * The annotation records the field this method writes; renaming that field in MapReportView, or
   * making it private, breaks the direct assignment below.
   */
  @InjectedFieldSignature("fr.nornetor.views.map.MapReportView.navigationManager")
  public static void injectNavigationManager(MapReportView instance,
      NavigationManager navigationManager) {
    // This is a plain assignment, so a later call replaces any manager already set.
    instance.navigationManager = navigationManager;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapReportView.accountRepository")
  public static void injectAccountRepository(MapReportView instance,
      AccountRepository accountRepository) {
    instance.accountRepository = accountRepository;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapReportView.localReportTypeDataSource")
  public static void injectLocalReportTypeDataSource(MapReportView instance,
      LocalReportTypeDataSource localReportTypeDataSource) {
    instance.localReportTypeDataSource = localReportTypeDataSource;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapReportView.geoLocationManager")
  public static void injectGeoLocationManager(MapReportView instance,
      GeoLocationManager geoLocationManager) {
    instance.geoLocationManager = geoLocationManager;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapReportView.analyticsTracker")
  public static void injectAnalyticsTracker(MapReportView instance,
      AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  /**
   * Assigns the map view straight into the field with no null check, so a null provider result is
   * stored as it is.
   */
  @InjectedFieldSignature("fr.nornetor.views.map.MapReportView.mainMapView")
  public static void injectMainMapView(MapReportView instance, NornetorNavigationMapView mainMapView) {
    instance.mainMapView = mainMapView;
  }
}
