/*
 * Supplies the UserTraceRepository binding. Besides a Context, preferences and the account
 * repository, get() also resolves a UserTraceLogger, a UserOptionsRepository and a
 * LocalUserTraceDataSource. It forwards all six through the static helper to
 * ManagerModule.provideUserTraceManager. The UserOptionsRepository here is the same type that
 * ManagerModule_ProvideUserOptionsManagerFactory builds, so creating a trace repository can
 * require an options repository first. The factory caches nothing, so each get() calls the module
 * again.
 */
package fr.nornetor.injects.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.user.repositories.UserOptionsRepository;
import fr.nornetor.core.usertraces.logs.UserTraceLogger;
import fr.nornetor.core.usertraces.repositories.UserTraceRepository;
import fr.nornetor.core.usertraces.repositories.datasources.local.LocalUserTraceDataSource;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;

import javax.inject.Provider;

/**
 * Only the Context dependency is qualified, with ApplicationContext. The other five providers are
 * matched by type alone.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ManagerModule_ProvideUserTraceManagerFactory implements Factory<UserTraceRepository> {
  public final ManagerModule module;

  public final Provider<Context> contextProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  public final Provider<UserTraceLogger> userTraceLoggerProvider;

  public final Provider<AccountRepository> accountRepositoryProvider;

  public final Provider<UserOptionsRepository> userOptionsRepositoryProvider;

  public final Provider<LocalUserTraceDataSource> localUserTraceDataSourceProvider;

  /**
   * Stores six providers and the module. None is resolved here, so an options repository or logger
   * is not built just by constructing this factory.
   */
  public ManagerModule_ProvideUserTraceManagerFactory(ManagerModule module,
      Provider<Context> contextProvider, Provider<SharedPreferencesRepository> prefsProvider,
      Provider<UserTraceLogger> userTraceLoggerProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<UserOptionsRepository> userOptionsRepositoryProvider,
      Provider<LocalUserTraceDataSource> localUserTraceDataSourceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
    this.userTraceLoggerProvider = userTraceLoggerProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.userOptionsRepositoryProvider = userOptionsRepositoryProvider;
    this.localUserTraceDataSourceProvider = localUserTraceDataSourceProvider;
  }

  @Override
  public UserTraceRepository get() {
    // Providers run in argument order. The options repository is requested after the logger and
    // account repository, and before the local trace data source.
    return provideUserTraceManager(module, contextProvider.get(), prefsProvider.get(), userTraceLoggerProvider.get(), accountRepositoryProvider.get(), userOptionsRepositoryProvider.get(), localUserTraceDataSourceProvider.get());
  }

  public static UserTraceRepository provideUserTraceManager(ManagerModule instance,
      Context context, SharedPreferencesRepository prefs, UserTraceLogger userTraceLogger,
      AccountRepository accountRepository, UserOptionsRepository userOptionsRepository,
      LocalUserTraceDataSource localUserTraceDataSource) {
    // A null from provideUserTraceManager makes checkNotNullFromProvides throw
    // NullPointerException, so callers can rely on a non-null result.
    return Preconditions.checkNotNullFromProvides(instance.provideUserTraceManager(context, prefs, userTraceLogger, accountRepository, userOptionsRepository, localUserTraceDataSource));
  }
}
