/*
 * Provides LocalRideDataSource instances. get() resolves an application-qualified Context, a
 * SharedPreferencesRepository and a CachedRoomDatabase, and the static helper hands them to the
 * module's ride method and rejects null. Although the class name says repository, the produced
 * type is the local ride data source, distinct from the RideRepository made by the common-lib
 * factory.
 */
package fr.nornetor.injects.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.nornetor.core.common.localdatasource.room.CachedRoomDatabase;
import fr.nornetor.core.rides.repositories.datasources.local.LocalRideDataSource;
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
public final class RepositoryModule_ProvideRideRepositoryFactory implements Factory<LocalRideDataSource> {
  public final RepositoryModule module;

  public final Provider<Context> contextProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  public final Provider<CachedRoomDatabase> cachedDatabaseProvider;

  public RepositoryModule_ProvideRideRepositoryFactory(RepositoryModule module,
      Provider<Context> contextProvider, Provider<SharedPreferencesRepository> prefsProvider,
      Provider<CachedRoomDatabase> cachedDatabaseProvider) {
    // Only stores references; a null module or provider fails later, when get() or the static
    // method dereferences it.
    this.module = module;
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
    this.cachedDatabaseProvider = cachedDatabaseProvider;
  }

  @Override
  public LocalRideDataSource get() {
    // Providers are queried in the order context, preferences, database on every call, with no
    // caching.
    return provideRideRepository(module, contextProvider.get(), prefsProvider.get(), cachedDatabaseProvider.get());
  }

  public static LocalRideDataSource provideRideRepository(RepositoryModule instance, Context context,
      SharedPreferencesRepository prefs, CachedRoomDatabase cachedDatabase) {
    // A null return from the module becomes NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRideRepository(context, prefs, cachedDatabase));
  }
}
