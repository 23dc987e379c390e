/*
 * Creates LocalRideThemeDataSource instances. get() fetches a Context, preferences and the
 * CachedRoomDatabase from their providers and delegates to the static helper. The helper calls the
 * module's ride-theme method and insists on a non-null result. The static form lets callers that
 * already hold resolved values bypass the providers.
 */
package fr.nornetor.injects.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.nornetor.core.common.localdatasource.room.CachedRoomDatabase;
import fr.nornetor.core.rides.repositories.datasources.local.LocalRideThemeDataSource;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RepositoryModule_ProvideRideThemeRepositoryFactory implements Factory<LocalRideThemeDataSource> {
  public final RepositoryModule module;

  public final Provider<Context> contextProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  // Requested last in get(), after the Context and preferences providers.
  public final Provider<CachedRoomDatabase> cachedDatabaseProvider;

  public RepositoryModule_ProvideRideThemeRepositoryFactory(RepositoryModule module,
      Provider<Context> contextProvider, Provider<SharedPreferencesRepository> prefsProvider,
      Provider<CachedRoomDatabase> cachedDatabaseProvider) {
    // No validation happens here; null inputs only fail once get() dereferences them.
    this.module = module;
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
    this.cachedDatabaseProvider = cachedDatabaseProvider;
  }

  @Override
  public LocalRideThemeDataSource get() {
    // No instance is kept, so each call builds a new object through the module.
    return provideRideThemeRepository(module, contextProvider.get(), prefsProvider.get(), cachedDatabaseProvider.get());
  }

  public static LocalRideThemeDataSource provideRideThemeRepository(RepositoryModule instance,
      Context context, SharedPreferencesRepository prefs, CachedRoomDatabase cachedDatabase) {
    // A null module result raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRideThemeRepository(context, prefs, cachedDatabase));
  }
}
