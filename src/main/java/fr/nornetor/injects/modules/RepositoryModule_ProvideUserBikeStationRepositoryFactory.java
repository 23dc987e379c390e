/*
 * Produces a LocalUserBikeStationDataSource from a Context, a SharedPreferencesRepository and a
 * NornetorRoomDatabase, each held as a provider since construction. get() resolves the three in
 * that order and passes them with the module to the static provideUserBikeStationRepository, which
 * calls the module method and refuses a null result.
 */
package fr.nornetor.injects.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.nornetor.core.bikestations.repositories.datasources.local.LocalUserBikeStationDataSource;
import fr.nornetor.core.common.localdatasource.room.NornetorRoomDatabase;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class RepositoryModule_ProvideUserBikeStationRepositoryFactory implements Factory<LocalUserBikeStationDataSource> {
  public final RepositoryModule module;

  public final Provider<Context> contextProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  public final Provider<NornetorRoomDatabase> userDatabaseProvider;

  public RepositoryModule_ProvideUserBikeStationRepositoryFactory(RepositoryModule module,
      Provider<Context> contextProvider, Provider<SharedPreferencesRepository> prefsProvider,
      Provider<NornetorRoomDatabase> userDatabaseProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
    this.userDatabaseProvider = userDatabaseProvider;
  }

  @Override
  public LocalUserBikeStationDataSource get() {
    // Every call reads all three providers again, so whether the same prefs or database object
    // comes back depends on those providers and not on this factory.
    return provideUserBikeStationRepository(module, contextProvider.get(), prefsProvider.get(), userDatabaseProvider.get());
  }

  /**
   * Being static, this lets the module method be called with ready-made arguments and no providers
   * at all.
   */
  public static LocalUserBikeStationDataSource provideUserBikeStationRepository(
      RepositoryModule instance, Context context, SharedPreferencesRepository prefs,
      NornetorRoomDatabase userDatabase) {
    // Throws NullPointerException if the module returns null, so a caller never gets a null data
    // source.
    return Preconditions.checkNotNullFromProvides(instance.provideUserBikeStationRepository(context, prefs, userDatabase));
  }
}
