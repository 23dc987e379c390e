/*
 * Supplies the RemoteReportDataSource binding. The constructor stores the module and seven
 * providers. Each get() draws a context, event bus, account repository, Retrofit adapter and the
 * three local report data sources (reports, report types, report sources). It then calls
 * provideReportClient, which delegates to the module and refuses a null return. Nothing is cached
 * here, so every get() yields a new result from the module.
 */
package fr.nornetor.injects.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.reports.repositories.datasources.local.LocalReportDataSource;
import fr.nornetor.core.reports.repositories.datasources.local.LocalReportSourceDataSource;
import fr.nornetor.core.reports.repositories.datasources.local.LocalReportTypeDataSource;
import fr.nornetor.core.reports.repositories.datasources.remote.RemoteReportDataSource;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Scope is metadata only. The ApplicationContext qualifier applies to the Context dependency, and
 * the other inputs are unqualified.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class WebServicesModule_ProvideReportClientFactory implements Factory<RemoteReportDataSource> {
  public final WebServicesModule module;

  public final Provider<Context> contextProvider;

  public final Provider<AppBus> busProvider;

  public final Provider<AccountRepository> accountRepositoryProvider;

  public final Provider<Retrofit> restAdapterProvider;

  public final Provider<LocalReportDataSource> localReportDataSourceProvider;

  public final Provider<LocalReportTypeDataSource> localReportTypeDataSourceProvider;

  public final Provider<LocalReportSourceDataSource> localReportSourceDataSourceProvider;

  /**
   * Storing the providers without calling them defers building every dependency until get() runs.
   */
  public WebServicesModule_ProvideReportClientFactory(WebServicesModule module,
      Provider<Context> contextProvider, Provider<AppBus> busProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<Retrofit> restAdapterProvider,
      Provider<LocalReportDataSource> localReportDataSourceProvider,
      Provider<LocalReportTypeDataSource> localReportTypeDataSourceProvider,
      Provider<LocalReportSourceDataSource> localReportSourceDataSourceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.restAdapterProvider = restAdapterProvider;
    this.localReportDataSourceProvider = localReportDataSourceProvider;
    this.localReportTypeDataSourceProvider = localReportTypeDataSourceProvider;
    this.localReportSourceDataSourceProvider = localReportSourceDataSourceProvider;
  }

  @Override
  public RemoteReportDataSource get() {
    // The three local data source providers are resolved last, after the Retrofit adapter,
    // following the parameter order of provideReportClient. An exception from any provider stops
    // the call before the module is reached.
    return provideReportClient(module, contextProvider.get(), busProvider.get(), accountRepositoryProvider.get(), restAdapterProvider.get(), localReportDataSourceProvider.get(), localReportTypeDataSourceProvider.get(), localReportSourceDataSourceProvider.get());
  }

  /**
   * This method is static so the wiring can call the module directly with instances it already
   * has, bypassing the stored providers.
   */
  public static RemoteReportDataSource provideReportClient(WebServicesModule instance,
      Context context, AppBus bus, AccountRepository accountRepository, Retrofit restAdapter,
      LocalReportDataSource localReportDataSource,
      LocalReportTypeDataSource localReportTypeDataSource,
      LocalReportSourceDataSource localReportSourceDataSource) {
    // A null from the module method becomes a NullPointerException here rather than a null
    // binding.
    return Preconditions.checkNotNullFromProvides(instance.provideReportClient(context, bus, accountRepository, restAdapter, localReportDataSource, localReportTypeDataSource, localReportSourceDataSource));
  }
}
