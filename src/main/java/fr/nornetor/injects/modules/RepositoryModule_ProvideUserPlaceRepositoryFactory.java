/*
 * Supplies a LocalUserPlaceDataSource by passing a Context, a SharedPreferencesRepository and a
 * NornetorRoomDatabase to the module's provideUserPlaceRepository. The constructor only stores the
 * providers, get() resolves them on demand, and the static method runs the module call and rejects
 * a null result.
 */
package fr.nornetor.injects.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.nornetor.core.common.localdatasource.room.NornetorRoomDatabase;
import fr.nornetor.core.userplaces.repositories.datasources.local.LocalUserPlaceDataSource;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;

import javax.inject.Provider;

/**
 * Singleton is only noted as metadata, so one shared instance can only come from whatever wraps
 * this factory, not from this class.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class RepositoryModule_ProvideUserPlaceRepositoryFactory implements Factory<LocalUserPlaceDataSource> {
  public final RepositoryModule module;

  public final Provider<Context> contextProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  public final Provider<NornetorRoomDatabase> userDatabaseProvider;

  /**
   * Stores the providers without calling them, so no Context, prefs or database is requested until
   * get().
   */
  public RepositoryModule_ProvideUserPlaceRepositoryFactory(RepositoryModule module,
      Provider<Context> contextProvider, Provider<SharedPreferencesRepository> prefsProvider,
      Provider<NornetorRoomDatabase> userDatabaseProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
    this.userDatabaseProvider = userDatabaseProvider;
  }

  @Override
  public LocalUserPlaceDataSource get() {
    // The Context is fetched first, then prefs, then the database; if an earlier provider throws,
    // the later ones and the module are never reached.
    return provideUserPlaceRepository(module, contextProvider.get(), prefsProvider.get(), userDatabaseProvider.get());
  }

  public static LocalUserPlaceDataSource provideUserPlaceRepository(RepositoryModule instance,
      Context context, SharedPreferencesRepository prefs, NornetorRoomDatabase userDatabase) {
    // A null from the module surfaces as a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideUserPlaceRepository(context, prefs, userDatabase));
  }
}
