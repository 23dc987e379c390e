/*
 * Supplies a RemoteUserDataSource by passing the application Context, SharedPreferencesRepository,
 * AppBus, AccountRepository, a Retrofit instance and a UserTraceLogger to
 * WebServicesModule.provideUserClient. get() resolves all six providers, in that order, then calls
 * the static helper, which rejects a null result. Nothing is cached, so each get() produces
 * whatever the module method returns on that call.
 */
package fr.nornetor.injects.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.user.repositories.datasources.remote.RemoteUserDataSource;
import fr.nornetor.core.usertraces.logs.UserTraceLogger;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class WebServicesModule_ProvideUserClientFactory implements Factory<RemoteUserDataSource> {
  public final WebServicesModule module;

  public final Provider<Context> contextProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  public final Provider<AppBus> busProvider;

  public final Provider<AccountRepository> accountRepositoryProvider;

  public final Provider<Retrofit> restAdapterProvider;

  /**
   * Resolved last in get(), so a failure in any earlier provider means the trace logger is never
   * requested.
   */
  public final Provider<UserTraceLogger> userTraceLoggerProvider;

  /**
   * Stores the providers without calling them; construction cannot fail because of a dependency.
   */
  public WebServicesModule_ProvideUserClientFactory(WebServicesModule module,
      Provider<Context> contextProvider, Provider<SharedPreferencesRepository> prefsProvider,
      Provider<AppBus> busProvider, Provider<AccountRepository> accountRepositoryProvider,
      Provider<Retrofit> restAdapterProvider, Provider<UserTraceLogger> userTraceLoggerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
    this.busProvider = busProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.restAdapterProvider = restAdapterProvider;
    this.userTraceLoggerProvider = userTraceLoggerProvider;
  }

  @Override
  public RemoteUserDataSource get() {
    // Arguments are evaluated left to right, so preferences are fetched before the bus and account
    // repository, and the Retrofit instance just before the trace logger.
    return provideUserClient(module, contextProvider.get(), prefsProvider.get(), busProvider.get(), accountRepositoryProvider.get(), restAdapterProvider.get(), userTraceLoggerProvider.get());
  }

  /**
   * Static form for callers that already hold the dependencies, taking the module explicitly
   * instead of using the stored one.
   */
  public static RemoteUserDataSource provideUserClient(WebServicesModule instance, Context context,
      SharedPreferencesRepository prefs, AppBus bus, AccountRepository accountRepository,
      Retrofit restAdapter, UserTraceLogger userTraceLogger) {
    // A null from the module becomes a NullPointerException here instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideUserClient(context, prefs, bus, accountRepository, restAdapter, userTraceLogger));
  }
}
