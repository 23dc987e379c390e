/*
 * Supplies a RemotePoiDataSource through the module's providePoiClient, combining seven inputs: an
 * application Context, the AppBus, the AccountRepository, a Retrofit instance and three local
 * sources for POIs, POI categories and POI labels. The constructor only stores the module and the
 * seven providers; nothing is resolved until get(). get() then pulls each provider in argument
 * order and passes the values with the module to the static helper, which calls providePoiClient
 * and turns a null result into a NullPointerException.
 */
package fr.nornetor.injects.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.pois.repositories.datasources.local.LocalPoiCategoryDataSource;
import fr.nornetor.core.pois.repositories.datasources.local.LocalPoiDataSource;
import fr.nornetor.core.pois.repositories.datasources.local.LocalPoiLabelDataSource;
import fr.nornetor.core.pois.repositories.datasources.remote.RemotePoiDataSource;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * The qualifier metadata refers to Hilt's ApplicationContext, the qualifier on the injected
 * Context.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WebServicesModule_ProvidePoiClientFactory implements Factory<RemotePoiDataSource> {
  public final WebServicesModule module;

  public final Provider<Context> contextProvider;

  public final Provider<AppBus> busProvider;

  public final Provider<AccountRepository> accountRepositoryProvider;

  public final Provider<Retrofit> restAdapterProvider;

  // The three local data source providers keep the same order in the fields, constructor, get()
  // and helper signature, since arguments are matched by position.
  public final Provider<LocalPoiDataSource> localPoiDataSourceProvider;

  public final Provider<LocalPoiCategoryDataSource> localPoiCategoryDataSourceProvider;

  public final Provider<LocalPoiLabelDataSource> localPoiLabelDataSourceProvider;

  public WebServicesModule_ProvidePoiClientFactory(WebServicesModule module,
      Provider<Context> contextProvider, Provider<AppBus> busProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<Retrofit> restAdapterProvider,
      Provider<LocalPoiDataSource> localPoiDataSourceProvider,
      Provider<LocalPoiCategoryDataSource> localPoiCategoryDataSourceProvider,
      Provider<LocalPoiLabelDataSource> localPoiLabelDataSourceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.restAdapterProvider = restAdapterProvider;
    this.localPoiDataSourceProvider = localPoiDataSourceProvider;
    this.localPoiCategoryDataSourceProvider = localPoiCategoryDataSourceProvider;
    this.localPoiLabelDataSourceProvider = localPoiLabelDataSourceProvider;
  }

  @Override
  public RemotePoiDataSource get() {
    // Arguments are evaluated left to right, so a provider that throws stops resolution of those
    // after it and providePoiClient is never reached.
    return providePoiClient(module, contextProvider.get(), busProvider.get(), accountRepositoryProvider.get(), restAdapterProvider.get(), localPoiDataSourceProvider.get(), localPoiCategoryDataSourceProvider.get(), localPoiLabelDataSourceProvider.get());
  }

  // Static form used when the caller already holds resolved dependencies; the parameter order must
  // match providePoiClient's.
  public static RemotePoiDataSource providePoiClient(WebServicesModule instance, Context context,
      AppBus bus, AccountRepository accountRepository, Retrofit restAdapter,
      LocalPoiDataSource localPoiDataSource, LocalPoiCategoryDataSource localPoiCategoryDataSource,
      LocalPoiLabelDataSource localPoiLabelDataSource) {
    return Preconditions.checkNotNullFromProvides(instance.providePoiClient(context, bus, accountRepository, restAdapter, localPoiDataSource, localPoiCategoryDataSource, localPoiLabelDataSource));
  }
}
