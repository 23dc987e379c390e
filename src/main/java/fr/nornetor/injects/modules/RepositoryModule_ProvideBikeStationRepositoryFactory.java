/*
 * Supplies a LocalBikeStationDataSource. get() resolves a Context, a SharedPreferencesRepository
 * and a CachedRoomDatabase, then passes them through the static helper to
 * RepositoryModule.provideBikeStationRepository. The dependencies match the bike parking factory,
 * but the module method differs. No instance is held, so each get() reaches the module again.
 */
package fr.nornetor.injects.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.nornetor.core.bikestations.repositories.datasources.local.LocalBikeStationDataSource;
import fr.nornetor.core.common.localdatasource.room.CachedRoomDatabase;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;

import javax.inject.Provider;

/**
 * ApplicationContext marks the Context dependency, so only a Context bound with that qualifier
 * satisfies contextProvider.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class RepositoryModule_ProvideBikeStationRepositoryFactory implements Factory<LocalBikeStationDataSource> {
  public final RepositoryModule module;

  public final Provider<Context> contextProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  public final Provider<CachedRoomDatabase> cachedDatabaseProvider;

  /**
   * The constructor resolves nothing. The database and preferences are first requested when get()
   * runs.
   */
  public RepositoryModule_ProvideBikeStationRepositoryFactory(RepositoryModule module,
      Provider<Context> contextProvider, Provider<SharedPreferencesRepository> prefsProvider,
      Provider<CachedRoomDatabase> cachedDatabaseProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
    this.cachedDatabaseProvider = cachedDatabaseProvider;
  }

  @Override
  public LocalBikeStationDataSource get() {
    // Arguments are evaluated left to right, so the database is obtained last on every call.
    return provideBikeStationRepository(module, contextProvider.get(), prefsProvider.get(), cachedDatabaseProvider.get());
  }

  public static LocalBikeStationDataSource provideBikeStationRepository(RepositoryModule instance,
      Context context, SharedPreferencesRepository prefs, CachedRoomDatabase cachedDatabase) {
    // checkNotNullFromProvides throws NullPointerException when provideBikeStationRepository
    // returns null. Any other value passes through as is.
    return Preconditions.checkNotNullFromProvides(instance.provideBikeStationRepository(context, prefs, cachedDatabase));
  }
}
