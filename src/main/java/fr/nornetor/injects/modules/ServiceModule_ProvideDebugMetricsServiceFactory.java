/*
 * Supplies a DebugMetricsService to Dagger. get() takes an AppBus and a
 * SharedPreferencesRepository from their providers and hands both to
 * ServiceModule.provideDebugMetricsService, which must not return null. The class keeps no
 * instance, so each get() call runs the module method again. The Singleton scope it records only
 * holds if the component puts a caching provider around this factory.
 */
package fr.nornetor.injects.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.injects.bus.AppBus;
import fr.telronex.nornetor.debugMetrics.DebugMetricsService;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ServiceModule_ProvideDebugMetricsServiceFactory implements Factory<DebugMetricsService> {
  public final ServiceModule module;

  public final Provider<AppBus> busProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  public ServiceModule_ProvideDebugMetricsServiceFactory(ServiceModule module,
      Provider<AppBus> busProvider, Provider<SharedPreferencesRepository> prefsProvider) {
    this.module = module;
    this.busProvider = busProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public DebugMetricsService get() {
    // The bus is resolved first, then the preferences. If either provider throws, the module
    // method never runs.
    return provideDebugMetricsService(module, busProvider.get(), prefsProvider.get());
  }

  public static DebugMetricsService provideDebugMetricsService(ServiceModule module, AppBus bus,
      SharedPreferencesRepository prefs) {
    return Preconditions.checkNotNullFromProvides(module.provideDebugMetricsService(bus, prefs));
  }
}
