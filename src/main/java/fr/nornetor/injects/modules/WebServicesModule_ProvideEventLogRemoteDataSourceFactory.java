/*
 * Supplies the singleton-scoped EventLogRemoteDataSource from six dependencies: Context, account
 * repository, native config, shared preferences, an OkHttpClient and the device-info service.
 * get() resolves every provider in that order, then passes the results and the module to a static
 * helper. The helper calls the module's provide method and null-checks the result. Nothing is
 * cached in the factory, so each get() repeats all six lookups and the module call.
 */
package fr.nornetor.injects.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.nornetor.NativeConfig;
import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.telronex.nornetor.data.device.NativeUserDeviceInfoService;
import fr.telronex.nornetor.data.eventLogs.repositories.remotedatasources.EventLogRemoteDataSource;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * ApplicationContext in the qualifier metadata means contextProvider is wired to the
 * application-qualified Context.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class WebServicesModule_ProvideEventLogRemoteDataSourceFactory implements Factory<EventLogRemoteDataSource> {
  public final WebServicesModule module;

  /**
   * Application-qualified Context source, queried once per get().
   */
  public final Provider<Context> contextProvider;

  public final Provider<AccountRepository> accountRepositoryProvider;

  public final Provider<NativeConfig> nativeConfigProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  /**
   * HTTP client handed to the module for building the remote data source. It is obtained from its
   * own binding, not created here.
   */
  public final Provider<OkHttpClient> okHttpClientProvider;

  public final Provider<NativeUserDeviceInfoService> nativeUserDeviceInfoServiceProvider;

  public WebServicesModule_ProvideEventLogRemoteDataSourceFactory(WebServicesModule module,
      Provider<Context> contextProvider, Provider<AccountRepository> accountRepositoryProvider,
      Provider<NativeConfig> nativeConfigProvider,
      Provider<SharedPreferencesRepository> prefsProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<NativeUserDeviceInfoService> nativeUserDeviceInfoServiceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.nativeConfigProvider = nativeConfigProvider;
    this.prefsProvider = prefsProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.nativeUserDeviceInfoServiceProvider = nativeUserDeviceInfoServiceProvider;
  }

  @Override
  public EventLogRemoteDataSource get() {
    // Six provider lookups run left to right, context through device-info service, before the
    // module is called. An exception from any provider leaves the later ones unqueried and no data
    // source is built.
    return provideEventLogRemoteDataSource(module, contextProvider.get(), accountRepositoryProvider.get(), nativeConfigProvider.get(), prefsProvider.get(), okHttpClientProvider.get(), nativeUserDeviceInfoServiceProvider.get());
  }

  public static EventLogRemoteDataSource provideEventLogRemoteDataSource(WebServicesModule instance,
      Context context, AccountRepository accountRepository, NativeConfig nativeConfig,
      SharedPreferencesRepository prefs, OkHttpClient okHttpClient,
      NativeUserDeviceInfoService nativeUserDeviceInfoService) {
    // Argument order mirrors the module method's signature exactly. Swapping the Context and
    // OkHttpClient arguments or the account and prefs arguments would not compile, but reordering
    // same-typed parameters would. A null return raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideEventLogRemoteDataSource(context, accountRepository, nativeConfig, prefs, okHttpClient, nativeUserDeviceInfoService));
  }
}
