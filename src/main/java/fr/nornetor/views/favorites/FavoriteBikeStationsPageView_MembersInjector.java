/*
 * Fills the injected fields of a FavoriteBikeStationsPageView from seven javax.inject providers
 * held by this Dagger MembersInjector. The constructor only stores the providers, and nothing is
 * fetched until injectMembers runs. injectMembers then calls get() on each provider in a fixed
 * order. It hands the bus and toast manager to BaseConstraintLayout_MembersInjector for the
 * base-class fields, and passes the five data sources to the static setters in this class. Each
 * setter writes one field directly, and because they are public and static, other code can set a
 * single field without an injector instance.
 */
package fr.nornetor.views.favorites;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.nornetor.core.bikestations.repositories.datasources.local.LocalBikeStationDataSource;
import fr.nornetor.core.bikestations.repositories.datasources.local.LocalBikeStationProviderDataSource;
import fr.nornetor.core.bikestations.repositories.datasources.local.LocalUserBikeStationDataSource;
import fr.nornetor.core.bikestations.repositories.datasources.remote.RemoteBikeStationDataSource;
import fr.nornetor.core.bikestations.repositories.datasources.remote.RemoteUserBikeStationDataSource;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseConstraintLayout_MembersInjector;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class FavoriteBikeStationsPageView_MembersInjector implements MembersInjector<FavoriteBikeStationsPageView> {
  /**
   * Providers are read only inside injectMembers, with one get() per injection, so each injected
   * view receives whatever instance the provider hands out at that moment.
   */
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<RemoteUserBikeStationDataSource> remoteUserBikeStationDataSourceProvider;

  public final Provider<LocalUserBikeStationDataSource> localUserBikeStationDataSourceProvider;

  public final Provider<LocalBikeStationProviderDataSource> localBikeStationProviderDataSourceProvider;

  /**
   * Supplies a LocalBikeStationDataSource although the field name differs; the target is the
   * view's bssRepository field, written through injectBssRepository.
   */
  public final Provider<LocalBikeStationDataSource> bssRepositoryProvider;

  public final Provider<RemoteBikeStationDataSource> remoteBikeStationDataSourceProvider;

  /**
   * Every provider has a different type parameter, so passing arguments in the wrong order fails
   * to compile instead of wiring the wrong dependency.
   */
  public FavoriteBikeStationsPageView_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<RemoteUserBikeStationDataSource> remoteUserBikeStationDataSourceProvider,
      Provider<LocalUserBikeStationDataSource> localUserBikeStationDataSourceProvider,
      Provider<LocalBikeStationProviderDataSource> localBikeStationProviderDataSourceProvider,
      Provider<LocalBikeStationDataSource> bssRepositoryProvider,
      Provider<RemoteBikeStationDataSource> remoteBikeStationDataSourceProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.remoteUserBikeStationDataSourceProvider = remoteUserBikeStationDataSourceProvider;
    this.localUserBikeStationDataSourceProvider = localUserBikeStationDataSourceProvider;
    this.localBikeStationProviderDataSourceProvider = localBikeStationProviderDataSourceProvider;
    this.bssRepositoryProvider = bssRepositoryProvider;
    this.remoteBikeStationDataSourceProvider = remoteBikeStationDataSourceProvider;
  }

  @Override
  public void injectMembers(FavoriteBikeStationsPageView instance) {
    // Base-class fields come first: the bus and toast manager are handed to the base class's
    // injector before any field declared by this view is set.
    BaseConstraintLayout_MembersInjector.injectBus(instance, busProvider.get());
    BaseConstraintLayout_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    // The calls run one after another with no recovery, so if any get() throws, every field after
    // it stays unset.
    injectRemoteUserBikeStationDataSource(instance, remoteUserBikeStationDataSourceProvider.get());
    injectLocalUserBikeStationDataSource(instance, localUserBikeStationDataSourceProvider.get());
    injectLocalBikeStationProviderDataSource(instance, localBikeStationProviderDataSourceProvider.get());
    injectBssRepository(instance, bssRepositoryProvider.get());
    injectRemoteBikeStationDataSource(instance, remoteBikeStationDataSourceProvider.get());
  }

  /**
   * The annotation records the fully qualified field this setter writes; the value is assigned
   * exactly as given, null included, with no check.
   */
  @InjectedFieldSignature("fr.nornetor.views.favorites.FavoriteBikeStationsPageView.remoteUserBikeStationDataSource")
  public static void injectRemoteUserBikeStationDataSource(
      FavoriteBikeStationsPageView instance,
      RemoteUserBikeStationDataSource remoteUserBikeStationDataSource) {
    instance.remoteUserBikeStationDataSource = remoteUserBikeStationDataSource;
  }

  @InjectedFieldSignature("fr.nornetor.views.favorites.FavoriteBikeStationsPageView.localUserBikeStationDataSource")
  public static void injectLocalUserBikeStationDataSource(
      FavoriteBikeStationsPageView instance,
      LocalUserBikeStationDataSource localUserBikeStationDataSource) {
    instance.localUserBikeStationDataSource = localUserBikeStationDataSource;
  }

  @InjectedFieldSignature("fr.nornetor.views.favorites.FavoriteBikeStationsPageView.localBikeStationProviderDataSource")
  public static void injectLocalBikeStationProviderDataSource(
      FavoriteBikeStationsPageView instance,
      LocalBikeStationProviderDataSource localBikeStationProviderDataSource) {
    instance.localBikeStationProviderDataSource = localBikeStationProviderDataSource;
  }

  /**
   * Writes the local bike station data source into the view field named bssRepository.
   */
  @InjectedFieldSignature("fr.nornetor.views.favorites.FavoriteBikeStationsPageView.bssRepository")
  public static void injectBssRepository(FavoriteBikeStationsPageView instance,
      LocalBikeStationDataSource bssRepository) {
    instance.bssRepository = bssRepository;
  }

  @InjectedFieldSignature("fr.nornetor.views.favorites.FavoriteBikeStationsPageView.remoteBikeStationDataSource")
  public static void injectRemoteBikeStationDataSource(FavoriteBikeStationsPageView instance,
      RemoteBikeStationDataSource remoteBikeStationDataSource) {
    instance.remoteBikeStationDataSource = remoteBikeStationDataSource;
  }
}
