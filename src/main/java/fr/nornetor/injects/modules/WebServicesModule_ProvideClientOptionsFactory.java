/*
 * Builds the ClientOptions consumed by the bike parking and bike station remote source factories,
 * from a Context, the account repository, NativeConfig, shared preferences, an OkHttpClient, the
 * device info service and the CommonExceptionHandler. get() resolves all seven providers and
 * passes them to WebServicesModule.provideClientOptions through the static helper, which rejects
 * null. Because the exception handler is provided unscoped, each new ClientOptions gets whatever
 * the handler factory's module call returns at that moment.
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
import fr.telronex.nornetor.data.common.CommonExceptionHandler;
import fr.telronex.nornetor.data.common.clients.ClientOptions;
import fr.telronex.nornetor.data.device.NativeUserDeviceInfoService;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * The ApplicationContext qualifier applies to one of these dependencies; singleton scope is
 * recorded as metadata and not enforced by this class.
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
public final class WebServicesModule_ProvideClientOptionsFactory implements Factory<ClientOptions> {
  public final WebServicesModule module;

  public final Provider<Context> contextProvider;

  public final Provider<AccountRepository> accountRepositoryProvider;

  public final Provider<NativeConfig> nativeConfigProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  public final Provider<OkHttpClient> okHttpClientProvider;

  public final Provider<NativeUserDeviceInfoService> nativeUserDeviceInfoServiceProvider;

  // Its factory records no scope, so every resolution here runs the handler's module method again.
  public final Provider<CommonExceptionHandler> commonExceptionHandlerProvider;

  public WebServicesModule_ProvideClientOptionsFactory(WebServicesModule module,
      Provider<Context> contextProvider, Provider<AccountRepository> accountRepositoryProvider,
      Provider<NativeConfig> nativeConfigProvider, Provider<SharedPreferencesRepository> prefsProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<NativeUserDeviceInfoService> nativeUserDeviceInfoServiceProvider,
      Provider<CommonExceptionHandler> commonExceptionHandlerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.nativeConfigProvider = nativeConfigProvider;
    this.prefsProvider = prefsProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.nativeUserDeviceInfoServiceProvider = nativeUserDeviceInfoServiceProvider;
    this.commonExceptionHandlerProvider = commonExceptionHandlerProvider;
  }

  @Override
  public ClientOptions get() {
    // Seven providers are read in argument order, ending with the exception handler, which in turn
    // asks its EventLogRepository provider.
    return provideClientOptions(module, contextProvider.get(), accountRepositoryProvider.get(), nativeConfigProvider.get(), prefsProvider.get(), okHttpClientProvider.get(), nativeUserDeviceInfoServiceProvider.get(), commonExceptionHandlerProvider.get());
  }

  // Callers holding all seven values can skip the factory; a null return from the module throws
  // NullPointerException.
  public static ClientOptions provideClientOptions(WebServicesModule instance, Context context,
      AccountRepository accountRepository, NativeConfig nativeConfig,
      SharedPreferencesRepository prefs, OkHttpClient okHttpClient,
      NativeUserDeviceInfoService deviceInfoService,
      CommonExceptionHandler commonExceptionHandler) {
    return Preconditions.checkNotNullFromProvides(instance.provideClientOptions(context, accountRepository, nativeConfig, prefs, okHttpClient, deviceInfoService, commonExceptionHandler));
  }
}
