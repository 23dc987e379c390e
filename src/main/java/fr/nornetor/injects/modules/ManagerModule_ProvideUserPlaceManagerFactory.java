/*
 * Supplies the UserPlaceRepository binding. get() resolves five dependencies, including a remote
 * and a local user-place data source, and passes them through the static helper to
 * ManagerModule.provideUserPlaceManager. Because the factory holds no instance, a new call into
 * the module happens on each get(). Any single-instance behaviour has to come from whatever wraps
 * this factory.
 */
package fr.nornetor.injects.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.userplaces.repositories.UserPlaceRepository;
import fr.nornetor.core.userplaces.repositories.datasources.local.LocalUserPlaceDataSource;
import fr.nornetor.core.userplaces.repositories.datasources.remote.RemoteUserPlaceDataSource;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;

import javax.inject.Provider;

/**
 * The ApplicationContext qualifier applies to the Context dependency, so only a Context bound with
 * that qualifier can feed contextProvider.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ManagerModule_ProvideUserPlaceManagerFactory implements Factory<UserPlaceRepository> {
  public final ManagerModule module;

  public final Provider<Context> contextProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  public final Provider<AccountRepository> accountRepositoryProvider;

  public final Provider<RemoteUserPlaceDataSource> remoteUserPlaceDataSourceProvider;

  public final Provider<LocalUserPlaceDataSource> localUserPlaceDataSourceProvider;

  /**
   * The constructor only stores the providers. Nothing is resolved here, so the graph can be wired
   * before any data source or account repository exists.
   */
  public ManagerModule_ProvideUserPlaceManagerFactory(ManagerModule module,
      Provider<Context> contextProvider, Provider<SharedPreferencesRepository> prefsProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<RemoteUserPlaceDataSource> remoteUserPlaceDataSourceProvider,
      Provider<LocalUserPlaceDataSource> localUserPlaceDataSourceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.remoteUserPlaceDataSourceProvider = remoteUserPlaceDataSourceProvider;
    this.localUserPlaceDataSourceProvider = localUserPlaceDataSourceProvider;
  }

  @Override
  public UserPlaceRepository get() {
    // Each provider is called once per get(), in argument order. A provider that creates objects
    // on demand therefore builds them at this point.
    return provideUserPlaceManager(module, contextProvider.get(), prefsProvider.get(), accountRepositoryProvider.get(), remoteUserPlaceDataSourceProvider.get(), localUserPlaceDataSourceProvider.get());
  }

  public static UserPlaceRepository provideUserPlaceManager(ManagerModule instance, Context context,
      SharedPreferencesRepository prefs, AccountRepository accountRepository,
      RemoteUserPlaceDataSource remoteUserPlaceDataSource,
      LocalUserPlaceDataSource localUserPlaceDataSource) {
    // A null from provideUserPlaceManager makes checkNotNullFromProvides throw
    // NullPointerException. Any non-null value is returned as is.
    return Preconditions.checkNotNullFromProvides(instance.provideUserPlaceManager(context, prefs, accountRepository, remoteUserPlaceDataSource, localUserPlaceDataSource));
  }
}
