/*
 * Builds a PerformanceUploaderService by passing the UserTraceLogger from its provider to
 * ManagerModule.providePerformanceUploaderService. The static helper throws if the module returns
 * null, and the factory keeps no instance between get() calls.
 */
package fr.nornetor.injects.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.nornetor.core.usertraces.logs.UserTraceLogger;
import fr.telronex.nornetor.battery.PerformanceUploaderService;

import javax.inject.Provider;

/**
 * The empty QualifierMetadata means the UserTraceLogger input is unqualified, and Singleton is
 * recorded only as scope metadata.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ManagerModule_ProvidePerformanceUploaderServiceFactory implements Factory<PerformanceUploaderService> {
  public final ManagerModule module;

  public final Provider<UserTraceLogger> userTraceLoggerProvider;

  public ManagerModule_ProvidePerformanceUploaderServiceFactory(ManagerModule module,
      Provider<UserTraceLogger> userTraceLoggerProvider) {
    this.module = module;
    this.userTraceLoggerProvider = userTraceLoggerProvider;
  }

  @Override
  public PerformanceUploaderService get() {
    // The logger is fetched before the module runs; a provider failure stops the call with no
    // service created.
    return providePerformanceUploaderService(module, userTraceLoggerProvider.get());
  }

  public static PerformanceUploaderService providePerformanceUploaderService(ManagerModule instance,
      UserTraceLogger userTraceLogger) {
    return Preconditions.checkNotNullFromProvides(instance.providePerformanceUploaderService(userTraceLogger));
  }
}
