/*
 * Builds the CachedRoomDatabase for the dependency graph. It takes a Context, a
 * DebugMetricsService, a SharedPreferencesRepository and a Logs instance from their providers and
 * hands them to RepositoryModule.provideCachedRoomDatabase. The constructor only stores the module
 * and the providers, so nothing is resolved until get() runs, and each get() resolves all four
 * again.
 */
package fr.nornetor.injects.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.nornetor.core.common.localdatasource.room.CachedRoomDatabase;
import fr.nornetor.core.utils.Logs;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.telronex.nornetor.debugMetrics.DebugMetricsService;

import javax.inject.Provider;

/**
 * The Singleton scope is only metadata, and the qualifier entry marks the injected Context as the
 * application context. This class keeps no instance, so two get() calls run the module method
 * twice.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class RepositoryModule_ProvideCachedRoomDatabaseFactory implements Factory<CachedRoomDatabase> {
  public final RepositoryModule module;

  public final Provider<Context> contextProvider;

  public final Provider<DebugMetricsService> debugMetricsServiceProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  public final Provider<Logs> loggerProvider;

  public RepositoryModule_ProvideCachedRoomDatabaseFactory(RepositoryModule module,
      Provider<Context> contextProvider,
      Provider<DebugMetricsService> debugMetricsServiceProvider,
      Provider<SharedPreferencesRepository> prefsProvider, Provider<Logs> loggerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.debugMetricsServiceProvider = debugMetricsServiceProvider;
    this.prefsProvider = prefsProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public CachedRoomDatabase get() {
    // Java evaluates arguments left to right, so the providers are asked in the order context,
    // metrics, prefs, logger.
    return provideCachedRoomDatabase(module, contextProvider.get(), debugMetricsServiceProvider.get(), prefsProvider.get(), loggerProvider.get());
  }

  public static CachedRoomDatabase provideCachedRoomDatabase(RepositoryModule instance,
      Context context, DebugMetricsService debugMetricsService,
      SharedPreferencesRepository prefs, Logs logger) {
    // If the module method returns null, this line throws a NullPointerException instead of
    // passing null to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideCachedRoomDatabase(context, debugMetricsService, prefs, logger));
  }
}
