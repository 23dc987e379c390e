/*
 * Supplies a UserTracePerformanceTrackerService to Dagger by passing a battery service, a
 * performance uploader and a device info service to ServiceModule.provideUserTraceTrackerService.
 * The get() path pulls one value from each provider and delegates to the static helper, which
 * calls the module and rejects a null result.
 */
package fr.nornetor.injects.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.telronex.nornetor.battery.DeviceBatteryService;
import fr.telronex.nornetor.battery.PerformanceUploaderService;
import fr.telronex.nornetor.battery.UserTracePerformanceTrackerService;
import fr.telronex.nornetor.data.device.NativeUserDeviceInfoService;

import javax.inject.Provider;

/**
 * Singleton scope is only recorded here as metadata: the factory keeps no instance of its own, so
 * every get() runs the module method again.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ServiceModule_ProvideUserTraceTrackerServiceFactory implements Factory<UserTracePerformanceTrackerService> {
  public final ServiceModule module;

  public final Provider<DeviceBatteryService> deviceBatteryServiceProvider;

  public final Provider<PerformanceUploaderService> performanceUploaderServiceProvider;

  public final Provider<NativeUserDeviceInfoService> nativeUserDeviceInfoServiceProvider;

  // Only stores the module and the providers; no dependency is built until get() is called.
  public ServiceModule_ProvideUserTraceTrackerServiceFactory(ServiceModule module,
      Provider<DeviceBatteryService> deviceBatteryServiceProvider,
      Provider<PerformanceUploaderService> performanceUploaderServiceProvider,
      Provider<NativeUserDeviceInfoService> nativeUserDeviceInfoServiceProvider) {
    this.module = module;
    this.deviceBatteryServiceProvider = deviceBatteryServiceProvider;
    this.performanceUploaderServiceProvider = performanceUploaderServiceProvider;
    this.nativeUserDeviceInfoServiceProvider = nativeUserDeviceInfoServiceProvider;
  }

  @Override
  public UserTracePerformanceTrackerService get() {
    // Java evaluates these arguments left to right, so the battery, uploader and device info
    // providers are asked in that order before the module runs; if one throws, the later ones are
    // never asked.
    return provideUserTraceTrackerService(module, deviceBatteryServiceProvider.get(), performanceUploaderServiceProvider.get(), nativeUserDeviceInfoServiceProvider.get());
  }

  // Static so a caller that already holds the three values can build the service without a factory
  // instance; checkNotNullFromProvides throws NullPointerException if the module method returns
  // null.
  public static UserTracePerformanceTrackerService provideUserTraceTrackerService(ServiceModule instance,
      DeviceBatteryService deviceBatteryService, PerformanceUploaderService performanceUploaderService,
      NativeUserDeviceInfoService nativeUserDeviceInfoService) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserTraceTrackerService(deviceBatteryService, performanceUploaderService, nativeUserDeviceInfoService));
  }
}
