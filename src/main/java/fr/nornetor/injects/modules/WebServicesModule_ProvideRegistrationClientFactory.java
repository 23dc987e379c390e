/*
 * Builds the RemoteRegistrationDataSource binding for Dagger. get() resolves seven dependencies
 * from their providers: context, event bus, account repository, Retrofit adapter, A/B testing
 * source, user trace logger and logger. It passes them with the stored module to the static
 * provideRegistrationClient, which forwards them to the module method of the same name and rejects
 * a null result. The static form lets a caller that already holds the instances skip the
 * providers.
 */
package fr.nornetor.injects.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.nornetor.core.abtesting.repositories.datasources.remote.RemoteAbTestingDataSource;
import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.account.repositories.datasources.remote.RemoteRegistrationDataSource;
import fr.nornetor.core.usertraces.logs.UserTraceLogger;
import fr.nornetor.core.utils.Logs;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Singleton scope is recorded as metadata only. The ApplicationContext qualifier applies to the
 * Context dependency, so contextProvider must be the provider bound to that qualified Context.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class WebServicesModule_ProvideRegistrationClientFactory implements Factory<RemoteRegistrationDataSource> {
  public final WebServicesModule module;

  public final Provider<Context> contextProvider;

  public final Provider<AppBus> busProvider;

  public final Provider<AccountRepository> accountRepositoryProvider;

  public final Provider<Retrofit> restAdapterProvider;

  public final Provider<RemoteAbTestingDataSource> remoteAbTestingDataSourceProvider;

  public final Provider<UserTraceLogger> userTraceLoggerProvider;

  public final Provider<Logs> loggerProvider;

  public WebServicesModule_ProvideRegistrationClientFactory(WebServicesModule module,
      Provider<Context> contextProvider, Provider<AppBus> busProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<Retrofit> restAdapterProvider,
      Provider<RemoteAbTestingDataSource> remoteAbTestingDataSourceProvider,
      Provider<UserTraceLogger> userTraceLoggerProvider, Provider<Logs> loggerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.restAdapterProvider = restAdapterProvider;
    this.remoteAbTestingDataSourceProvider = remoteAbTestingDataSourceProvider;
    this.userTraceLoggerProvider = userTraceLoggerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public RemoteRegistrationDataSource get() {
    // Arguments are evaluated left to right, so each provider is asked once per call, in parameter
    // order, before the module runs. This factory caches nothing, so a repeated call asks the
    // providers and the module again.
    return provideRegistrationClient(module, contextProvider.get(), busProvider.get(), accountRepositoryProvider.get(), restAdapterProvider.get(), remoteAbTestingDataSourceProvider.get(), userTraceLoggerProvider.get(), loggerProvider.get());
  }

  public static RemoteRegistrationDataSource provideRegistrationClient(WebServicesModule instance,
      Context context, AppBus bus, AccountRepository accountRepository, Retrofit restAdapter,
      RemoteAbTestingDataSource remoteAbTestingDataSource, UserTraceLogger userTraceLogger,
      Logs logger) {
    // Throws NullPointerException when the module returns null instead of passing null on to
    // injection sites.
    return Preconditions.checkNotNullFromProvides(instance.provideRegistrationClient(context, bus, accountRepository, restAdapter, remoteAbTestingDataSource, userTraceLogger, logger));
  }
}
