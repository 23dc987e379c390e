/*
 * Fills the injectable fields of a MapMainSlidingReportView from twelve Dagger providers. The
 * constructor only stores the providers. Each injectMembers call asks every provider for one value
 * and writes it into the view. It first sets the two fields owned by the base frame layout through
 * BaseFrameLayout_MembersInjector, then the ten fields declared on the report view through the
 * static inject methods below. Each of those static methods sets exactly one field and can be
 * called on its own, which is how the base-class fields are filled here.
 */
package fr.nornetor.views.map;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.geolocation.repositories.datasources.remote.RemoteReverseGeocodingDataSource;
import fr.nornetor.core.reports.repositories.datasources.local.LocalReportSourceDataSource;
import fr.nornetor.core.reports.repositories.datasources.local.LocalReportTypeDataSource;
import fr.nornetor.core.reports.repositories.datasources.remote.RemoteReportDataSource;
import fr.nornetor.core.reports.repositories.datasources.remote.RemoteReviewDataSource;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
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
public final class MapMainSlidingReportView_MembersInjector implements MembersInjector<MapMainSlidingReportView> {
  // Supplies the event bus that goes into the base frame layout's bus field, not into a field of
  // the report view.
  public final Provider<AppBus> busProvider;

  // Supplies the ToastManager for the base frame layout's own toastManager field. The report
  // view's separate toastManager field is filled from toastManagerProvider2.
  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<RemoteReverseGeocodingDataSource> remoteReverseGeocodingDataSourceProvider;

  public final Provider<GeoLocationManager> geoLocationManagerProvider;

  public final Provider<AccountRepository> accountRepositoryProvider;

  public final Provider<RemoteReviewDataSource> remoteReviewDataSourceProvider;

  public final Provider<LocalReportTypeDataSource> localReportTypeDataSourceProvider;

  // The Picasso instance stored in the view's imageLoader field.
  public final Provider<Picasso> imageLoaderProvider;

  // Second ToastManager provider, feeding MapMainSlidingReportView.toastManager. Whether both
  // providers hand out the same instance depends on the bindings, not on this class.
  public final Provider<ToastManager> toastManagerProvider2;

  public final Provider<LocalReportSourceDataSource> localReportSourceDataSourceProvider;

  public final Provider<RemoteReportDataSource> remoteReportDataSourceProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  // Only keeps the providers, so no dependency is requested until injectMembers runs.
  public MapMainSlidingReportView_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<RemoteReverseGeocodingDataSource> remoteReverseGeocodingDataSourceProvider,
      Provider<GeoLocationManager> geoLocationManagerProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<RemoteReviewDataSource> remoteReviewDataSourceProvider,
      Provider<LocalReportTypeDataSource> localReportTypeDataSourceProvider,
      Provider<Picasso> imageLoaderProvider, Provider<ToastManager> toastManagerProvider2,
      Provider<LocalReportSourceDataSource> localReportSourceDataSourceProvider,
      Provider<RemoteReportDataSource> remoteReportDataSourceProvider,
      Provider<SharedPreferencesRepository> prefsProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.remoteReverseGeocodingDataSourceProvider = remoteReverseGeocodingDataSourceProvider;
    this.geoLocationManagerProvider = geoLocationManagerProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.remoteReviewDataSourceProvider = remoteReviewDataSourceProvider;
    this.localReportTypeDataSourceProvider = localReportTypeDataSourceProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.toastManagerProvider2 = toastManagerProvider2;
    this.localReportSourceDataSourceProvider = localReportSourceDataSourceProvider;
    this.remoteReportDataSourceProvider = remoteReportDataSourceProvider;
    this.prefsProvider = prefsProvider;
  }

  // Calls get() once per provider on each call, so injecting the same view again overwrites every
  // field with whatever each provider returns at that moment.
  @Override
  public void injectMembers(MapMainSlidingReportView instance) {
    // Base-class fields are set before any field declared on the report view itself.
    BaseFrameLayout_MembersInjector.injectBus(instance, busProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    injectRemoteReverseGeocodingDataSource(instance, remoteReverseGeocodingDataSourceProvider.get());
    injectGeoLocationManager(instance, geoLocationManagerProvider.get());
    injectAccountRepository(instance, accountRepositoryProvider.get());
    injectRemoteReviewDataSource(instance, remoteReviewDataSourceProvider.get());
    injectLocalReportTypeDataSource(instance, localReportTypeDataSourceProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    // Uses toastManagerProvider2, not toastManagerProvider. This targets the report view's own
    // toastManager field, which is separate from the base layout's field of the same name.
    injectToastManager(instance, toastManagerProvider2.get());
    injectLocalReportSourceDataSource(instance, localReportSourceDataSourceProvider.get());
    injectRemoteReportDataSource(instance, remoteReportDataSourceProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  // Each static inject method assigns one field directly and does nothing else. The annotation
  // string names the exact field it writes.
  @InjectedFieldSignature("fr.nornetor.views.map.MapMainSlidingReportView.remoteReverseGeocodingDataSource")
  public static void injectRemoteReverseGeocodingDataSource(MapMainSlidingReportView instance,
      RemoteReverseGeocodingDataSource remoteReverseGeocodingDataSource) {
    instance.remoteReverseGeocodingDataSource = remoteReverseGeocodingDataSource;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapMainSlidingReportView.geoLocationManager")
  public static void injectGeoLocationManager(MapMainSlidingReportView instance,
      GeoLocationManager geoLocationManager) {
    instance.geoLocationManager = geoLocationManager;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapMainSlidingReportView.accountRepository")
  public static void injectAccountRepository(MapMainSlidingReportView instance,
      AccountRepository accountRepository) {
    instance.accountRepository = accountRepository;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapMainSlidingReportView.remoteReviewDataSource")
  public static void injectRemoteReviewDataSource(MapMainSlidingReportView instance,
      RemoteReviewDataSource remoteReviewDataSource) {
    instance.remoteReviewDataSource = remoteReviewDataSource;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapMainSlidingReportView.localReportTypeDataSource")
  public static void injectLocalReportTypeDataSource(MapMainSlidingReportView instance,
      LocalReportTypeDataSource localReportTypeDataSource) {
    instance.localReportTypeDataSource = localReportTypeDataSource;
  }

  // Writes the field named imageLoader. The value is the Picasso instance from
  // imageLoaderProvider.
  @InjectedFieldSignature("fr.nornetor.views.map.MapMainSlidingReportView.imageLoader")
  public static void injectImageLoader(MapMainSlidingReportView instance, Picasso imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapMainSlidingReportView.toastManager")
  public static void injectToastManager(MapMainSlidingReportView instance,
      ToastManager toastManager) {
    instance.toastManager = toastManager;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapMainSlidingReportView.localReportSourceDataSource")
  public static void injectLocalReportSourceDataSource(MapMainSlidingReportView instance,
      LocalReportSourceDataSource localReportSourceDataSource) {
    instance.localReportSourceDataSource = localReportSourceDataSource;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapMainSlidingReportView.remoteReportDataSource")
  public static void injectRemoteReportDataSource(MapMainSlidingReportView instance,
      RemoteReportDataSource remoteReportDataSource) {
    instance.remoteReportDataSource = remoteReportDataSource;
  }

  // Sets the last field in the order injectMembers uses, so once it returns every injected field
  // of the view has been assigned.
  @InjectedFieldSignature("fr.nornetor.views.map.MapMainSlidingReportView.prefs")
  public static void injectPrefs(MapMainSlidingReportView instance,
      SharedPreferencesRepository prefs) {
    instance.prefs = prefs;
  }
}
