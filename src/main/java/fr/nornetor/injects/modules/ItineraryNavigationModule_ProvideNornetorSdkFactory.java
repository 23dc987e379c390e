/*
 * Dagger factory for the NornetorSdk binding. It stores one provider per parameter of
 * ItineraryNavigationModule.provideNornetorSdk. get() resolves them all and passes them through
 * the static helper to the module, which rejects a null SDK. The application-context qualifier
 * recorded on the class applies to the Context provider.
 */
package fr.nornetor.injects.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.nornetor.NativeConfig;
import fr.nornetor.core.NornetorSdk;
import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.usertraces.logs.UserTraceLogger;
import fr.nornetor.core.utils.Logs;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.telronex.nornetor.debugMetrics.DebugMetricsService;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Singleton scope metadata only describes the binding. This factory itself does not cache; the
 * component wraps it, and that wrapper is what keeps one NornetorSdk.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ItineraryNavigationModule_ProvideNornetorSdkFactory implements Factory<NornetorSdk> {
  public final ItineraryNavigationModule module;

  // Supplies the application-qualified Context, not an activity context.
  public final Provider<Context> contextProvider;

  public final Provider<Logs> loggerProvider;

  public final Provider<NativeConfig> nativeConfigProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  public final Provider<UserTraceLogger> userTraceLoggerProvider;

  public final Provider<AccountRepository> accountRepositoryProvider;

  // Feeds the module's okHttpClientBuilderForOldVersions parameter.
  public final Provider<OkHttpClient.Builder> builderForOldVersionsProvider;

  public final Provider<DebugMetricsService> metricsServiceProvider;

  // Only stores references; nothing is resolved until get(), so building the factory creates no
  // dependency.
  public ItineraryNavigationModule_ProvideNornetorSdkFactory(ItineraryNavigationModule module,
      Provider<Context> contextProvider, Provider<Logs> loggerProvider,
      Provider<NativeConfig> nativeConfigProvider,
      Provider<SharedPreferencesRepository> prefsProvider,
      Provider<UserTraceLogger> userTraceLoggerProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<OkHttpClient.Builder> builderForOldVersionsProvider,
      Provider<DebugMetricsService> metricsServiceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
    this.nativeConfigProvider = nativeConfigProvider;
    this.prefsProvider = prefsProvider;
    this.userTraceLoggerProvider = userTraceLoggerProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.builderForOldVersionsProvider = builderForOldVersionsProvider;
    this.metricsServiceProvider = metricsServiceProvider;
  }

  @Override
  public NornetorSdk get() {
    // Every dependency is resolved before the module runs, so a failure while building one, for
    // example the AccountRepository, surfaces here before any SDK exists.
    return provideNornetorSdk(module, contextProvider.get(), loggerProvider.get(), nativeConfigProvider.get(), prefsProvider.get(), userTraceLoggerProvider.get(), accountRepositoryProvider.get(), builderForOldVersionsProvider.get(), metricsServiceProvider.get());
  }

  // Static entry point taking already resolved dependencies and forwarding them, in the same
  // order, to the module method.
  public static NornetorSdk provideNornetorSdk(ItineraryNavigationModule instance, Context context,
      Logs logger, NativeConfig nativeConfig, SharedPreferencesRepository prefs,
      UserTraceLogger userTraceLogger, AccountRepository accountRepository,
      OkHttpClient.Builder okHttpClientBuilderForOldVersions,
      DebugMetricsService debugMetricsService) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so no null
    // SDK reaches the component.
    return Preconditions.checkNotNullFromProvides(instance.provideNornetorSdk(context, logger, nativeConfig, prefs, userTraceLogger, accountRepository, okHttpClientBuilderForOldVersions, debugMetricsService));
  }
}
