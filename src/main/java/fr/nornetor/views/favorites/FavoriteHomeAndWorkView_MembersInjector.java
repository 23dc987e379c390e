/*
 * Injects the five fields of a FavoriteHomeAndWorkView from javax.inject providers. The
 * constructor only stores the providers, and injectMembers calls get() on each in order. It sends
 * the bus and toast manager to the base class's injector, and passes the local and remote
 * user-place data sources and the account repository to the static setters here. Each setter
 * writes one field directly.
 */
package fr.nornetor.views.favorites;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.userplaces.repositories.datasources.local.LocalUserPlaceDataSource;
import fr.nornetor.core.userplaces.repositories.datasources.remote.RemoteUserPlaceDataSource;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseConstraintLayout_MembersInjector;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class FavoriteHomeAndWorkView_MembersInjector implements MembersInjector<FavoriteHomeAndWorkView> {
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<LocalUserPlaceDataSource> localUserPlaceDataSourceProvider;

  public final Provider<RemoteUserPlaceDataSource> remoteUserPlaceDataSourceProvider;

  public final Provider<AccountRepository> accountRepositoryProvider;

  public FavoriteHomeAndWorkView_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<LocalUserPlaceDataSource> localUserPlaceDataSourceProvider,
      Provider<RemoteUserPlaceDataSource> remoteUserPlaceDataSourceProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.localUserPlaceDataSourceProvider = localUserPlaceDataSourceProvider;
    this.remoteUserPlaceDataSourceProvider = remoteUserPlaceDataSourceProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public void injectMembers(FavoriteHomeAndWorkView instance) {
    // Base-class fields are set first; if any get() throws, the fields after it remain unset.
    BaseConstraintLayout_MembersInjector.injectBus(instance, busProvider.get());
    BaseConstraintLayout_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    injectLocalUserPlaceDataSource(instance, localUserPlaceDataSourceProvider.get());
    injectRemoteUserPlaceDataSource(instance, remoteUserPlaceDataSourceProvider.get());
    // accountRepository must be set before onAddPlaceClickListener runs, because that listener
    // calls isUserConnected on it.
    injectAccountRepository(instance, accountRepositoryProvider.get());
  }

  /**
   * Assigns the value exactly as given, with no null check; the annotation names the field
   * written.
   */
  @InjectedFieldSignature("fr.nornetor.views.favorites.FavoriteHomeAndWorkView.localUserPlaceDataSource")
  public static void injectLocalUserPlaceDataSource(FavoriteHomeAndWorkView instance,
      LocalUserPlaceDataSource localUserPlaceDataSource) {
    instance.localUserPlaceDataSource = localUserPlaceDataSource;
  }

  @InjectedFieldSignature("fr.nornetor.views.favorites.FavoriteHomeAndWorkView.remoteUserPlaceDataSource")
  public static void injectRemoteUserPlaceDataSource(FavoriteHomeAndWorkView instance,
      RemoteUserPlaceDataSource remoteUserPlaceDataSource) {
    instance.remoteUserPlaceDataSource = remoteUserPlaceDataSource;
  }

  @InjectedFieldSignature("fr.nornetor.views.favorites.FavoriteHomeAndWorkView.accountRepository")
  public static void injectAccountRepository(FavoriteHomeAndWorkView instance,
      AccountRepository accountRepository) {
    instance.accountRepository = accountRepository;
  }
}
