package fr.nornetor.injects.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.nornetor.NativeConfig;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.telronex.nornetor.data.device.NativeUserDeviceInfoService;
import fr.telronex.nornetor.data.user.repositories.remotedatasources.UserRemoteDataSource;
import fr.telronex.nornetor.debugMetrics.DebugMetricsService;

import javax.inject.Provider;

/**
 * The Context this receives carries the ApplicationContext qualifier, so it is the application
 * context and not an activity one.
 */
@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
public final class WebServicesModule_ProvideUserRemoteDataSourceFactory implements Factory<UserRemoteDataSource> {
  public final WebServicesModule module;

  public final Provider<Context> contextProvider;

  public final Provider<NativeConfig> nativeConfigProvider;

  public final Provider<NativeUserDeviceInfoService> nativeUserDeviceInfoServiceProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  public final Provider<DebugMetricsService> metricsServiceProvider;

  public WebServicesModule_ProvideUserRemoteDataSourceFactory(WebServicesModule module,
      Provider<Context> contextProvider, Provider<NativeConfig> nativeConfigProvider,
      Provider<NativeUserDeviceInfoService> nativeUserDeviceInfoServiceProvider,
      Provider<SharedPreferencesRepository> prefsProvider,
      Provider<DebugMetricsService> metricsServiceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.nativeConfigProvider = nativeConfigProvider;
    this.nativeUserDeviceInfoServiceProvider = nativeUserDeviceInfoServiceProvider;
    this.prefsProvider = prefsProvider;
    this.metricsServiceProvider = metricsServiceProvider;
  }

  @Override
  public UserRemoteDataSource get() {
    // Dependencies are resolved left to right: context, native config, device info, preferences,
    // then metrics. If one provider throws, the later ones are never called.
    return provideUserRemoteDataSource(module, contextProvider.get(), nativeConfigProvider.get(), nativeUserDeviceInfoServiceProvider.get(), prefsProvider.get(), metricsServiceProvider.get());
  }

  public static UserRemoteDataSource provideUserRemoteDataSource(WebServicesModule instance,
      Context context, NativeConfig nativeConfig,
      NativeUserDeviceInfoService nativeUserDeviceInfoService,
      SharedPreferencesRepository prefs, DebugMetricsService metricsService) {
    // Arguments reach the module in the declared order, and a null result throws.
    return Preconditions.checkNotNullFromProvides(instance.provideUserRemoteDataSource(context, nativeConfig, nativeUserDeviceInfoService, prefs, metricsService));
  }
}
