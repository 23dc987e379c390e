/*
 * Supplies a RemoteUserTraceDataSource built by WebServicesModule.provideUserTraceClient from
 * seven dependencies: the application Context, a trace logger, the app bus, preferences, Retrofit,
 * the account repository and remote config. The constructor only stores the providers, and nothing
 * is resolved until get() pulls each dependency and forwards them through the static method. No
 * instance is kept, so repeated get() calls build repeated data sources unless whatever holds this
 * factory caches the result.
 */
package fr.nornetor.injects.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.remoteconfig.RemoteConfigManager;
import fr.nornetor.core.usertraces.logs.UserTraceLogger;
import fr.nornetor.core.usertraces.repositories.datasources.remote.RemoteUserTraceDataSource;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * The Context dependency carries Hilt's ApplicationContext qualifier, so it is the
 * application-wide context and not an Activity's. The Singleton scope is recorded here only as
 * metadata.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WebServicesModule_ProvideUserTraceClientFactory implements Factory<RemoteUserTraceDataSource> {
  public final WebServicesModule module;

  public final Provider<Context> contextProvider;

  public final Provider<UserTraceLogger> userTraceLoggerProvider;

  public final Provider<AppBus> busProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  public final Provider<Retrofit> restAdapterProvider;

  public final Provider<AccountRepository> accountRepositoryProvider;

  public final Provider<RemoteConfigManager> remoteConfigManagerProvider;

  public WebServicesModule_ProvideUserTraceClientFactory(WebServicesModule module,
      Provider<Context> contextProvider, Provider<UserTraceLogger> userTraceLoggerProvider,
      Provider<AppBus> busProvider, Provider<SharedPreferencesRepository> prefsProvider,
      Provider<Retrofit> restAdapterProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.userTraceLoggerProvider = userTraceLoggerProvider;
    this.busProvider = busProvider;
    this.prefsProvider = prefsProvider;
    this.restAdapterProvider = restAdapterProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
  }

  @Override
  public RemoteUserTraceDataSource get() {
    // Providers are resolved left to right in parameter order. An exception from any provider
    // stops the call before the module method runs, and the remaining providers are not queried.
    return provideUserTraceClient(module, contextProvider.get(), userTraceLoggerProvider.get(), busProvider.get(), prefsProvider.get(), restAdapterProvider.get(), accountRepositoryProvider.get(), remoteConfigManagerProvider.get());
  }

  public static RemoteUserTraceDataSource provideUserTraceClient(WebServicesModule instance,
      Context context, UserTraceLogger userTraceLogger, AppBus bus,
      SharedPreferencesRepository prefs, Retrofit restAdapter,
      AccountRepository accountRepository, RemoteConfigManager remoteConfigManager) {
    // The module's result is checked for null, so a module method that returns null fails with a
    // NullPointerException at injection time.
    return Preconditions.checkNotNullFromProvides(instance.provideUserTraceClient(context, userTraceLogger, bus, prefs, restAdapter, accountRepository, remoteConfigManager));
  }
}
