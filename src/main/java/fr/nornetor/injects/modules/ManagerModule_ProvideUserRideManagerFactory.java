/*
 * Supplies the UserRideRepository binding. get() pulls a Context, preferences, the account
 * repository and the remote and local user-ride data sources from their providers, then forwards
 * them through the static helper to ManagerModule.provideUserRideManager. No result is kept
 * between calls, so each get() produces whatever the module method returns at that moment. Scope
 * is recorded in ScopeMetadata but is not applied by this class.
 */
package fr.nornetor.injects.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.rides.repositories.UserRideRepository;
import fr.nornetor.core.rides.repositories.datasources.local.LocalUserRideDataSource;
import fr.nornetor.core.rides.repositories.datasources.remote.RemoteUserRideDataSource;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;

import javax.inject.Provider;

/**
 * The Context argument carries the ApplicationContext qualifier, so the binding that satisfies
 * contextProvider must be the qualified one.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ManagerModule_ProvideUserRideManagerFactory implements Factory<UserRideRepository> {
  public final ManagerModule module;

  public final Provider<Context> contextProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  public final Provider<AccountRepository> accountRepositoryProvider;

  public final Provider<RemoteUserRideDataSource> remoteUserRideDataSourceProvider;

  public final Provider<LocalUserRideDataSource> localUserRideDataSourceProvider;

  /**
   * Stores the five providers and the module without calling any of them. Resolution is deferred
   * until get().
   */
  public ManagerModule_ProvideUserRideManagerFactory(ManagerModule module,
      Provider<Context> contextProvider, Provider<SharedPreferencesRepository> prefsProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<RemoteUserRideDataSource> remoteUserRideDataSourceProvider,
      Provider<LocalUserRideDataSource> localUserRideDataSourceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.remoteUserRideDataSourceProvider = remoteUserRideDataSourceProvider;
    this.localUserRideDataSourceProvider = localUserRideDataSourceProvider;
  }

  @Override
  public UserRideRepository get() {
    // Arguments are evaluated left to right, so the remote ride source is obtained before the
    // local one on every call.
    return provideUserRideManager(module, contextProvider.get(), prefsProvider.get(), accountRepositoryProvider.get(), remoteUserRideDataSourceProvider.get(), localUserRideDataSourceProvider.get());
  }

  public static UserRideRepository provideUserRideManager(ManagerModule instance, Context context,
      SharedPreferencesRepository prefs, AccountRepository accountRepository,
      RemoteUserRideDataSource remoteUserRideDataSource,
      LocalUserRideDataSource localUserRideDataSource) {
    // checkNotNullFromProvides throws NullPointerException if provideUserRideManager returns null.
    // Otherwise the value passes through unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideUserRideManager(context, prefs, accountRepository, remoteUserRideDataSource, localUserRideDataSource));
  }
}
