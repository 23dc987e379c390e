/*
 * Creates the RemoteAuthenticationDataSource from seven collaborators, among them the app bus, the
 * account repository, Retrofit, the remote A/B testing source, a user trace logger and a Logs
 * instance, via WebServicesModule.provideAuthenticationClient. It depends on
 * RemoteAbTestingDataSource, the type the A/B testing factory beside it returns, so resolving this
 * binding also pulls in that source and its own local source. get() resolves every provider and
 * passes the values to the static helper, which rejects null.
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
import fr.nornetor.core.account.repositories.datasources.remote.RemoteAuthenticationDataSource;
import fr.nornetor.core.usertraces.logs.UserTraceLogger;
import fr.nornetor.core.utils.Logs;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * One of the dependencies carries the ApplicationContext qualifier; the singleton scope is
 * recorded as metadata only and nothing is cached in this class.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WebServicesModule_ProvideAuthenticationClientFactory implements Factory<RemoteAuthenticationDataSource> {
  public final WebServicesModule module;

  public final Provider<Context> contextProvider;

  public final Provider<AppBus> busProvider;

  public final Provider<AccountRepository> accountRepositoryProvider;

  public final Provider<Retrofit> restAdapterProvider;

  // Its value reaches the module under the parameter name abTestingClient.
  public final Provider<RemoteAbTestingDataSource> remoteAbTestingDataSourceProvider;

  public final Provider<UserTraceLogger> userTraceLoggerProvider;

  public final Provider<Logs> loggerProvider;

  public WebServicesModule_ProvideAuthenticationClientFactory(WebServicesModule module,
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
  public RemoteAuthenticationDataSource get() {
    // Seven providers are read left to right, from the context through to the logger; the first
    // one that throws aborts the build and leaves the later ones unread.
    return provideAuthenticationClient(module, contextProvider.get(), busProvider.get(), accountRepositoryProvider.get(), restAdapterProvider.get(), remoteAbTestingDataSourceProvider.get(), userTraceLoggerProvider.get(), loggerProvider.get());
  }

  // Lets callers supply all seven values directly; if the module method returns null,
  // checkNotNullFromProvides throws NullPointerException.
  public static RemoteAuthenticationDataSource provideAuthenticationClient(WebServicesModule instance,
      Context context, AppBus bus, AccountRepository accountRepository, Retrofit restAdapter,
      RemoteAbTestingDataSource abTestingClient, UserTraceLogger userTraceLogger, Logs logger) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthenticationClient(context, bus, accountRepository, restAdapter, abTestingClient, userTraceLogger, logger));
  }
}
