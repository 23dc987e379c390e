/*
 * Supplies a LocalBikeParkingDataSource. get() resolves a Context, a SharedPreferencesRepository
 * and a CachedRoomDatabase, in that order. It then hands them through the static helper to
 * RepositoryModule.provideBikeParkingRepository. The factory holds no instance, so repeated get()
 * calls reach the module each time. The Singleton in ScopeMetadata is not enforced by this class.
 */
package fr.nornetor.injects.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.nornetor.core.common.localdatasource.room.CachedRoomDatabase;
import fr.nornetor.core.parkings.repositories.datasources.local.LocalBikeParkingDataSource;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;

import javax.inject.Provider;

/**
 * ApplicationContext qualifies the Context dependency, so contextProvider must come from a binding
 * with that qualifier.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class RepositoryModule_ProvideBikeParkingRepositoryFactory implements Factory<LocalBikeParkingDataSource> {
  public final RepositoryModule module;

  public final Provider<Context> contextProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  public final Provider<CachedRoomDatabase> cachedDatabaseProvider;

  /**
   * Stores the three providers and the module. Resolution, including any database creation done by
   * cachedDatabaseProvider, waits until get().
   */
  public RepositoryModule_ProvideBikeParkingRepositoryFactory(RepositoryModule module,
      Provider<Context> contextProvider, Provider<SharedPreferencesRepository> prefsProvider,
      Provider<CachedRoomDatabase> cachedDatabaseProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
    this.cachedDatabaseProvider = cachedDatabaseProvider;
  }

  @Override
  public LocalBikeParkingDataSource get() {
    // The database provider is called last, after the Context and preferences have been obtained.
    return provideBikeParkingRepository(module, contextProvider.get(), prefsProvider.get(), cachedDatabaseProvider.get());
  }

  public static LocalBikeParkingDataSource provideBikeParkingRepository(RepositoryModule instance,
      Context context, SharedPreferencesRepository prefs, CachedRoomDatabase cachedDatabase) {
    // checkNotNullFromProvides throws NullPointerException if provideBikeParkingRepository yields
    // null. Otherwise the data source is returned unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideBikeParkingRepository(context, prefs, cachedDatabase));
  }
}
