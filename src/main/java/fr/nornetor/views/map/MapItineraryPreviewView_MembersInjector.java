/*
 * Fills the six injected fields of a MapItineraryPreviewView. The constructor stores one provider
 * per dependency. injectMembers later asks each provider for a value and assigns it. The bus and
 * ToastManager fields belong to the base frame layout, so they are set through
 * BaseFrameLayout_MembersInjector. The four fields declared on the view itself are set through
 * static methods of this class.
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

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MapItineraryPreviewView_MembersInjector implements MembersInjector<MapItineraryPreviewView> {
  // Providers are kept rather than values, so each dependency is fetched only when injectMembers
  // runs, and it is fetched again on every call.
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<NavigationManager> navigationManagerProvider;

  public final Provider<AccountRepository> accountRepositoryProvider;

  public final Provider<LocalReportTypeDataSource> localReportTypeDataSourceProvider;

  public final Provider<GeoLocationManager> geoLocationManagerProvider;

  public MapItineraryPreviewView_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<LocalReportTypeDataSource> localReportTypeDataSourceProvider,
      Provider<GeoLocationManager> geoLocationManagerProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.navigationManagerProvider = navigationManagerProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.localReportTypeDataSourceProvider = localReportTypeDataSourceProvider;
    this.geoLocationManagerProvider = geoLocationManagerProvider;
  }

  // Base class fields are set first, then the subclass fields. Every provider is called exactly
  // once per injection.
  @Override
  public void injectMembers(MapItineraryPreviewView instance) {
    // These two fields are declared on the base frame layout, so their setters are reused from the
    // base class injector instead of being duplicated here.
    BaseFrameLayout_MembersInjector.injectBus(instance, busProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    injectNavigationManager(instance, navigationManagerProvider.get());
    injectAccountRepository(instance, accountRepositoryProvider.get());
    injectLocalReportTypeDataSource(instance, localReportTypeDataSourceProvider.get());
    injectGeoLocationManager(instance, geoLocationManagerProvider.get());
  }

  // Each static setter writes one protected field directly. The annotation names that field, so
  // the setter can also be used on its own to set just that dependency.
  @InjectedFieldSignature("fr.nornetor.views.map.MapItineraryPreviewView.navigationManager")
  public static void injectNavigationManager(MapItineraryPreviewView instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapItineraryPreviewView.accountRepository")
  public static void injectAccountRepository(MapItineraryPreviewView instance,
      AccountRepository accountRepository) {
    instance.accountRepository = accountRepository;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapItineraryPreviewView.localReportTypeDataSource")
  public static void injectLocalReportTypeDataSource(MapItineraryPreviewView instance,
      LocalReportTypeDataSource localReportTypeDataSource) {
    instance.localReportTypeDataSource = localReportTypeDataSource;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapItineraryPreviewView.geoLocationManager")
  public static void injectGeoLocationManager(MapItineraryPreviewView instance,
      GeoLocationManager geoLocationManager) {
    instance.geoLocationManager = geoLocationManager;
  }
}
