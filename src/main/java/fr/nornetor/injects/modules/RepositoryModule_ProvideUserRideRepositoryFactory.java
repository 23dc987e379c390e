/*
 * Yields a LocalUserRideDataSource from a Context, a SharedPreferencesRepository and a
 * NornetorRoomDatabase through the module's provideUserRideRepository. The three providers are
 * fixed at construction, read in that order by get(), and the result passes the static method's
 * null check before it is returned.
 */
package fr.nornetor.injects.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.nornetor.core.common.localdatasource.room.NornetorRoomDatabase;
import fr.nornetor.core.rides.repositories.datasources.local.LocalUserRideDataSource;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;

import javax.inject.Provider;

/**
 * The recorded Singleton scope is not enforced here, because the class keeps no built data source
 * between calls.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class RepositoryModule_ProvideUserRideRepositoryFactory implements Factory<LocalUserRideDataSource> {
  public final RepositoryModule module;

  public final Provider<Context> contextProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  /**
   * Shares the NornetorRoomDatabase type with the bike station, place and trace factories, so the
   * database instance each receives depends on this provider.
   */
  public final Provider<NornetorRoomDatabase> userDatabaseProvider;

  public RepositoryModule_ProvideUserRideRepositoryFactory(RepositoryModule module,
      Provider<Context> contextProvider, Provider<SharedPreferencesRepository> prefsProvider,
      Provider<NornetorRoomDatabase> userDatabaseProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
    this.userDatabaseProvider = userDatabaseProvider;
  }

  @Override
  public LocalUserRideDataSource get() {
    // Provider reads happen in argument order; an exception from one leaves the remaining
    // providers unread and the module uncalled.
    return provideUserRideRepository(module, contextProvider.get(), prefsProvider.get(), userDatabaseProvider.get());
  }

  public static LocalUserRideDataSource provideUserRideRepository(RepositoryModule instance,
      Context context, SharedPreferencesRepository prefs, NornetorRoomDatabase userDatabase) {
    // The module's return value goes through the null check, so a null result throws
    // NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideUserRideRepository(context, prefs, userDatabase));
  }
}
