/*
 * Supplies the UserTripRepository binding, the widest of these manager factories. get() resolves
 * seven dependencies: a Context, preferences, the account repository, the remote and local
 * user-trip data sources, and the local and remote saved-itinerary data sources. It forwards them
 * through the static helper to ManagerModule.provideUserTripManager. Each parameter has a distinct
 * type, so passing them in the wrong order fails at compile time rather than silently swapping
 * sources. No instance is cached, so every get() invokes the module method anew.
 */
package fr.nornetor.injects.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.itinerary.repositories.datasources.local.LocalSavedItineraryDataSource;
import fr.nornetor.core.itinerary.repositories.datasources.remote.RemoteSavedItineraryDataSource;
import fr.nornetor.core.usertrips.repositories.UserTripRepository;
import fr.nornetor.core.usertrips.repositories.datasources.local.LocalUserTripDataSource;
import fr.nornetor.core.usertrips.repositories.datasources.remote.RemoteUserTripDataSource;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;

import javax.inject.Provider;

/**
 * ApplicationContext qualifies the Context dependency only. The data-source providers are matched
 * by type.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ManagerModule_ProvideUserTripManagerFactory implements Factory<UserTripRepository> {
  public final ManagerModule module;

  public final Provider<Context> contextProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  public final Provider<AccountRepository> accountRepositoryProvider;

  public final Provider<RemoteUserTripDataSource> remoteUserTripDataSourceProvider;

  public final Provider<LocalUserTripDataSource> localUserTripDataSourceProvider;

  public final Provider<LocalSavedItineraryDataSource> localSavedItineraryDataSourceProvider;

  public final Provider<RemoteSavedItineraryDataSource> remoteSavedItineraryDataSourceProvider;

  /**
   * The constructor only keeps the eight references. None of the seven providers is called until
   * get().
   */
  public ManagerModule_ProvideUserTripManagerFactory(ManagerModule module,
      Provider<Context> contextProvider, Provider<SharedPreferencesRepository> prefsProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<RemoteUserTripDataSource> remoteUserTripDataSourceProvider,
      Provider<LocalUserTripDataSource> localUserTripDataSourceProvider,
      Provider<LocalSavedItineraryDataSource> localSavedItineraryDataSourceProvider,
      Provider<RemoteSavedItineraryDataSource> remoteSavedItineraryDataSourceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.remoteUserTripDataSourceProvider = remoteUserTripDataSourceProvider;
    this.localUserTripDataSourceProvider = localUserTripDataSourceProvider;
    this.localSavedItineraryDataSourceProvider = localSavedItineraryDataSourceProvider;
    this.remoteSavedItineraryDataSourceProvider = remoteSavedItineraryDataSourceProvider;
  }

  @Override
  public UserTripRepository get() {
    // Evaluation is left to right. The trip sources come remote then local, while the
    // saved-itinerary sources come local then remote, mirroring the helper's parameter order.
    return provideUserTripManager(module, contextProvider.get(), prefsProvider.get(), accountRepositoryProvider.get(), remoteUserTripDataSourceProvider.get(), localUserTripDataSourceProvider.get(), localSavedItineraryDataSourceProvider.get(), remoteSavedItineraryDataSourceProvider.get());
  }

  public static UserTripRepository provideUserTripManager(ManagerModule instance, Context context,
      SharedPreferencesRepository prefs, AccountRepository accountRepository,
      RemoteUserTripDataSource remoteUserTripDataSource,
      LocalUserTripDataSource localUserTripDataSource,
      LocalSavedItineraryDataSource localSavedItineraryDataSource,
      RemoteSavedItineraryDataSource remoteSavedItineraryDataSource) {
    // checkNotNullFromProvides throws NullPointerException on a null from provideUserTripManager
    // and otherwise returns the value unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideUserTripManager(context, prefs, accountRepository, remoteUserTripDataSource, localUserTripDataSource, localSavedItineraryDataSource, remoteSavedItineraryDataSource));
  }
}
