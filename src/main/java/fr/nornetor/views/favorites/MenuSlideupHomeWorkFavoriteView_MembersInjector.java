/*
 * Dagger members injector that fills the injected fields of MenuSlideupHomeWorkFavoriteView from
 * six providers. The constructor only stores the providers. injectMembers calls get() once on each
 * of them and assigns the results. The bus and toast manager go through the static setters of
 * BaseConstraintLayout_MembersInjector, because those fields come from the base layout class. The
 * remaining four go through this class's own static setters, which write the view's fields
 * directly, so those fields must be visible from this package.
 */
package fr.nornetor.views.favorites;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.userplaces.repositories.datasources.local.LocalUserPlaceDataSource;
import fr.nornetor.core.userplaces.repositories.datasources.remote.RemoteUserPlaceDataSource;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseConstraintLayout_MembersInjector;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MenuSlideupHomeWorkFavoriteView_MembersInjector implements MembersInjector<MenuSlideupHomeWorkFavoriteView> {
  // Each provider is kept for the injector's whole life and is queried again on every
  // injectMembers call.
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<LocalUserPlaceDataSource> localUserPlaceDataSourceProvider;

  public final Provider<AccountRepository> accountRepositoryProvider;

  public final Provider<RemoteUserPlaceDataSource> remoteUserPlaceDataSourceProvider;

  public final Provider<GeoLocationManager> geoLocationManagerProvider;

  // Nothing is resolved here: the providers are only stored, and get() runs later, inside
  // injectMembers.
  public MenuSlideupHomeWorkFavoriteView_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<LocalUserPlaceDataSource> localUserPlaceDataSourceProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<RemoteUserPlaceDataSource> remoteUserPlaceDataSourceProvider,
      Provider<GeoLocationManager> geoLocationManagerProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.localUserPlaceDataSourceProvider = localUserPlaceDataSourceProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.remoteUserPlaceDataSourceProvider = remoteUserPlaceDataSourceProvider;
    this.geoLocationManagerProvider = geoLocationManagerProvider;
  }

  @Override
  public void injectMembers(MenuSlideupHomeWorkFavoriteView instance) {
    BaseConstraintLayout_MembersInjector.injectBus(instance, busProvider.get());
    BaseConstraintLayout_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    injectLocalUserPlaceDataSource(instance, localUserPlaceDataSourceProvider.get());
    injectAccountRepository(instance, accountRepositoryProvider.get());
    injectRemoteUserPlaceDataSource(instance, remoteUserPlaceDataSourceProvider.get());
    injectGeoLocationManager(instance, geoLocationManagerProvider.get());
  }

  // The static setters can be called without an injector instance; the annotation records which
  // field of the view each one writes.
  @InjectedFieldSignature("fr.nornetor.views.favorites.MenuSlideupHomeWorkFavoriteView.localUserPlaceDataSource")
  public static void injectLocalUserPlaceDataSource(MenuSlideupHomeWorkFavoriteView instance,
      LocalUserPlaceDataSource localUserPlaceDataSource) {
    instance.localUserPlaceDataSource = localUserPlaceDataSource;
  }

  @InjectedFieldSignature("fr.nornetor.views.favorites.MenuSlideupHomeWorkFavoriteView.accountRepository")
  public static void injectAccountRepository(MenuSlideupHomeWorkFavoriteView instance,
      AccountRepository accountRepository) {
    instance.accountRepository = accountRepository;
  }

  @InjectedFieldSignature("fr.nornetor.views.favorites.MenuSlideupHomeWorkFavoriteView.remoteUserPlaceDataSource")
  public static void injectRemoteUserPlaceDataSource(MenuSlideupHomeWorkFavoriteView instance,
      RemoteUserPlaceDataSource remoteUserPlaceDataSource) {
    instance.remoteUserPlaceDataSource = remoteUserPlaceDataSource;
  }

  @InjectedFieldSignature("fr.nornetor.views.favorites.MenuSlideupHomeWorkFavoriteView.geoLocationManager")
  public static void injectGeoLocationManager(MenuSlideupHomeWorkFavoriteView instance,
      GeoLocationManager geoLocationManager) {
    instance.geoLocationManager = geoLocationManager;
  }
}
