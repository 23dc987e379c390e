/*
 * Produces an AnalyticsTracker from seven inputs: a Context, Logs, SharedPreferencesRepository,
 * NativeConfig, AccountRepository, RemoteConfigManager and an InstallReferrerClient. get()
 * resolves every provider in declaration order and passes the values, with the held ServiceModule,
 * to the static provideAnalyticsService. That method delegates to the module's method and refuses
 * a null result. No tracker is kept by the factory, so repeated get() calls each reach the module.
 */
package fr.nornetor.injects.modules;

import android.content.Context;

import com.android.installreferrer.api.InstallReferrerClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.nornetor.NativeConfig;
import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.remoteconfig.RemoteConfigManager;
import fr.nornetor.core.utils.Logs;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.telronex.nornetor.analytics.AnalyticsTracker;

import javax.inject.Provider;

/**
 * The qualifier metadata applies to the Context input, which must be the ApplicationContext
 * binding. The Singleton scope is descriptive only, because this class itself stores no tracker.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ServiceModule_ProvideAnalyticsServiceFactory implements Factory<AnalyticsTracker> {
  public final ServiceModule module;

  public final Provider<Context> contextProvider;

  public final Provider<Logs> loggerProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  public final Provider<NativeConfig> nativeConfigProvider;

  public final Provider<AccountRepository> accountRepositoryProvider;

  public final Provider<RemoteConfigManager> remoteConfigManagerProvider;

  /**
   * InstallReferrerClient comes from the Google Play install referrer library. It reaches the
   * module like any other dependency, with no extra handling here.
   */
  public final Provider<InstallReferrerClient> installReferrerClientProvider;

  public ServiceModule_ProvideAnalyticsServiceFactory(ServiceModule module,
      Provider<Context> contextProvider, Provider<Logs> loggerProvider,
      Provider<SharedPreferencesRepository> prefsProvider,
      Provider<NativeConfig> nativeConfigProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider,
      Provider<InstallReferrerClient> installReferrerClientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
    this.prefsProvider = prefsProvider;
    this.nativeConfigProvider = nativeConfigProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
    this.installReferrerClientProvider = installReferrerClientProvider;
  }

  @Override
  public AnalyticsTracker get() {
    // Seven provider reads happen on every call, context first and install referrer client last. A
    // throw from any one of them stops the later ones from being requested.
    return provideAnalyticsService(module, contextProvider.get(), loggerProvider.get(), prefsProvider.get(), nativeConfigProvider.get(), accountRepositoryProvider.get(), remoteConfigManagerProvider.get(), installReferrerClientProvider.get());
  }

  public static AnalyticsTracker provideAnalyticsService(ServiceModule instance, Context context,
      Logs logger, SharedPreferencesRepository prefs, NativeConfig nativeConfig,
      AccountRepository accountRepository, RemoteConfigManager remoteConfigManager,
      InstallReferrerClient installReferrerClient) {
    // The static method can be used directly by code that already has all seven values. It still
    // applies the null check on the module's result.
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsService(context, logger, prefs, nativeConfig, accountRepository, remoteConfigManager, installReferrerClient));
  }
}
