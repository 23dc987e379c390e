/*
 * Supplies the OkHttpClient assembled by the module from seven dependencies: an application
 * Context, Logs, an OkHttpClient.Builder, SharedPreferencesRepository, AccountRepository,
 * NativeConfig and DebugMetricsService. get() resolves every provider, then the static helper
 * passes the results with the stored module to provideOkHttpClient and throws on a null result.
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
import fr.nornetor.core.utils.Logs;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.telronex.nornetor.debugMetrics.DebugMetricsService;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * The qualifier metadata names Hilt's ApplicationContext, marking the injected Context as the
 * application-level one rather than an activity's.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WebServicesModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  public final WebServicesModule module;

  public final Provider<Context> contextProvider;

  public final Provider<Logs> loggerProvider;

  // The builder is obtained anew on each get() and passed to the module alongside the other six
  // dependencies.
  public final Provider<OkHttpClient.Builder> builderProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  public final Provider<AccountRepository> accountRepositoryProvider;

  public final Provider<NativeConfig> nativeConfigProvider;

  public final Provider<DebugMetricsService> metricsServiceProvider;

  public WebServicesModule_ProvideOkHttpClientFactory(WebServicesModule module,
      Provider<Context> contextProvider, Provider<Logs> loggerProvider,
      Provider<OkHttpClient.Builder> builderProvider,
      Provider<SharedPreferencesRepository> prefsProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<NativeConfig> nativeConfigProvider,
      Provider<DebugMetricsService> metricsServiceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
    this.builderProvider = builderProvider;
    this.prefsProvider = prefsProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.nativeConfigProvider = nativeConfigProvider;
    this.metricsServiceProvider = metricsServiceProvider;
  }

  @Override
  public OkHttpClient get() {
    // Java evaluates the arguments left to right, so the providers are resolved in declaration
    // order, from context to metrics service; if one throws, the later ones are never asked and
    // the module is not called.
    return provideOkHttpClient(module, contextProvider.get(), loggerProvider.get(), builderProvider.get(), prefsProvider.get(), accountRepositoryProvider.get(), nativeConfigProvider.get(), metricsServiceProvider.get());
  }

  public static OkHttpClient provideOkHttpClient(WebServicesModule instance, Context context,
      Logs logger, OkHttpClient.Builder builder, SharedPreferencesRepository prefs,
      AccountRepository accountRepository, NativeConfig nativeConfig,
      DebugMetricsService metricsService) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(context, logger, builder, prefs, accountRepository, nativeConfig, metricsService));
  }
}
