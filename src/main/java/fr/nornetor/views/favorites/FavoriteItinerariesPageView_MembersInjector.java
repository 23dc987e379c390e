/*
 * Fills the injected fields of a FavoriteItinerariesPageView from providers held since
 * construction. injectMembers asks each provider for one instance and assigns it. The bus and
 * toast manager go through BaseFrameLayout's injector because those fields live in the base class.
 * The five page fields are set by this class's static setters, each of which writes one field
 * directly and is tagged with that field's full name, so it can also be called on its own.
 */
package fr.nornetor.views.favorites;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.common.webservices.FileDownloadManager;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.itinerary.repositories.datasources.local.LocalSavedItineraryDataSource;
import fr.nornetor.core.itinerary.repositories.datasources.remote.RemoteSavedItineraryDataSource;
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
public final class FavoriteItinerariesPageView_MembersInjector implements MembersInjector<FavoriteItinerariesPageView> {
  // One provider per dependency, in the same order as the constructor parameters and the calls in
  // injectMembers.
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<AccountRepository> accountRepositoryProvider;

  public final Provider<GeoLocationManager> geoLocationManagerProvider;

  public final Provider<LocalSavedItineraryDataSource> localSavedItineraryDataSourceProvider;

  public final Provider<RemoteSavedItineraryDataSource> remoteSavedItineraryDataSourceProvider;

  public final Provider<FileDownloadManager> fileDownloadManagerProvider;

  // Only stores the providers. Nothing is fetched until injectMembers runs, so each injection gets
  // whatever the providers supply at that moment.
  public FavoriteItinerariesPageView_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<GeoLocationManager> geoLocationManagerProvider,
      Provider<LocalSavedItineraryDataSource> localSavedItineraryDataSourceProvider,
      Provider<RemoteSavedItineraryDataSource> remoteSavedItineraryDataSourceProvider,
      Provider<FileDownloadManager> fileDownloadManagerProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.geoLocationManagerProvider = geoLocationManagerProvider;
    this.localSavedItineraryDataSourceProvider = localSavedItineraryDataSourceProvider;
    this.remoteSavedItineraryDataSourceProvider = remoteSavedItineraryDataSourceProvider;
    this.fileDownloadManagerProvider = fileDownloadManagerProvider;
  }

  @Override
  public void injectMembers(FavoriteItinerariesPageView instance) {
    // Base-class fields are set first, through the base class's own injector.
    BaseFrameLayout_MembersInjector.injectBus(instance, busProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    // Each get call may return a shared or a new instance, depending on how that binding is scoped
    // in the component; this class does not decide which.
    injectAccountRepository(instance, accountRepositoryProvider.get());
    injectGeoLocationManager(instance, geoLocationManagerProvider.get());
    injectLocalSavedItineraryDataSource(instance, localSavedItineraryDataSourceProvider.get());
    injectRemoteSavedItineraryDataSource(instance, remoteSavedItineraryDataSourceProvider.get());
    injectFileDownloadManager(instance, fileDownloadManagerProvider.get());
  }

  // A direct field write, allowed because the field is protected and this class is in the same
  // package.
  @InjectedFieldSignature("fr.nornetor.views.favorites.FavoriteItinerariesPageView.accountRepository")
  public static void injectAccountRepository(FavoriteItinerariesPageView instance,
      AccountRepository accountRepository) {
    instance.accountRepository = accountRepository;
  }

  @InjectedFieldSignature("fr.nornetor.views.favorites.FavoriteItinerariesPageView.geoLocationManager")
  public static void injectGeoLocationManager(FavoriteItinerariesPageView instance,
      GeoLocationManager geoLocationManager) {
    instance.geoLocationManager = geoLocationManager;
  }

  @InjectedFieldSignature("fr.nornetor.views.favorites.FavoriteItinerariesPageView.localSavedItineraryDataSource")
  public static void injectLocalSavedItineraryDataSource(FavoriteItinerariesPageView instance,
      LocalSavedItineraryDataSource localSavedItineraryDataSource) {
    // Every load task and lookup in the page reads this source, so it must be set before init
    // runs.
    instance.localSavedItineraryDataSource = localSavedItineraryDataSource;
  }

  @InjectedFieldSignature("fr.nornetor.views.favorites.FavoriteItinerariesPageView.remoteSavedItineraryDataSource")
  public static void injectRemoteSavedItineraryDataSource(FavoriteItinerariesPageView instance,
      RemoteSavedItineraryDataSource remoteSavedItineraryDataSource) {
    // Used for the remote load, removal and title update, each of which reports back through a
    // NornetorCallback.
    instance.remoteSavedItineraryDataSource = remoteSavedItineraryDataSource;
  }

  @InjectedFieldSignature("fr.nornetor.views.favorites.FavoriteItinerariesPageView.fileDownloadManager")
  public static void injectFileDownloadManager(FavoriteItinerariesPageView instance,
      FileDownloadManager fileDownloadManager) {
    instance.fileDownloadManager = fileDownloadManager;
  }
}
