/*
 * Yields the NornetorRoomDatabase by passing a Context, a DebugMetricsService, a
 * SharedPreferencesRepository and a Logs instance to the module's provideUserRoomDatabase. With
 * four providers plus the module, it has the most dependencies of these factories, all fixed in
 * the constructor. get() resolves the four on each call and sends them through the static method,
 * which null-checks the module's result.
 */
package fr.nornetor.injects.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.nornetor.core.common.localdatasource.room.NornetorRoomDatabase;
import fr.nornetor.core.utils.Logs;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.telronex.nornetor.debugMetrics.DebugMetricsService;

import javax.inject.Provider;

/**
 * The other user data sources here take this NornetorRoomDatabase as a parameter. Nothing in this
 * class caches it, so each get() calls the module method again.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class RepositoryModule_ProvideUserRoomDatabaseFactory implements Factory<NornetorRoomDatabase> {
  public final RepositoryModule module;

  public final Provider<Context> contextProvider;

  /**
   * Kept as a provider, so no DebugMetricsService is requested until get() runs.
   */
  public final Provider<DebugMetricsService> debugMetricsServiceProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  /**
   * Like the other providers, this one is read only inside get(), so the factory can be built
   * before any Logs instance exists.
   */
  public final Provider<Logs> loggerProvider;

  public RepositoryModule_ProvideUserRoomDatabaseFactory(RepositoryModule module,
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
  public NornetorRoomDatabase get() {
    // The four providers are read in parameter order; if an earlier one such as the Context
    // provider throws, the later ones are never asked and the module method does not run.
    return provideUserRoomDatabase(module, contextProvider.get(), debugMetricsServiceProvider.get(), prefsProvider.get(), loggerProvider.get());
  }

  /**
   * This static entry lets the module method be invoked with already-built arguments, bypassing
   * every provider.
   */
  public static NornetorRoomDatabase provideUserRoomDatabase(RepositoryModule instance,
      Context context, DebugMetricsService debugMetricsService,
      SharedPreferencesRepository prefs, Logs logger) {
    // A null database from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideUserRoomDatabase(context, debugMetricsService, prefs, logger));
  }
}
