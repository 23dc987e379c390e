/*
 * Produces LocalRideSetDataSource values by resolving a Context, a SharedPreferencesRepository and
 * a CachedRoomDatabase and passing them, with the module, to its ride-set method. The result is
 * checked for null and returned without caching, so any singleton reuse must come from outside
 * this class.
 */
package fr.nornetor.injects.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.nornetor.core.common.localdatasource.room.CachedRoomDatabase;
import fr.nornetor.core.rides.repositories.datasources.local.LocalRideSetDataSource;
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
public final class RepositoryModule_ProvideRideSetRepositoryFactory implements Factory<LocalRideSetDataSource> {
  public final RepositoryModule module;

  // Carries Hilt's application-context qualifier, as the class metadata records.
  public final Provider<Context> contextProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  public final Provider<CachedRoomDatabase> cachedDatabaseProvider;

  public RepositoryModule_ProvideRideSetRepositoryFactory(RepositoryModule module,
      Provider<Context> contextProvider, Provider<SharedPreferencesRepository> prefsProvider,
      Provider<CachedRoomDatabase> cachedDatabaseProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
    this.cachedDatabaseProvider = cachedDatabaseProvider;
  }

  @Override
  public LocalRideSetDataSource get() {
    // Arguments are resolved left to right; a throwing provider skips the remaining providers and
    // the module call.
    return provideRideSetRepository(module, contextProvider.get(), prefsProvider.get(), cachedDatabaseProvider.get());
  }

  public static LocalRideSetDataSource provideRideSetRepository(RepositoryModule instance,
      Context context, SharedPreferencesRepository prefs, CachedRoomDatabase cachedDatabase) {
    // NullPointerException is thrown if the module returns null, so injection never receives null
    // here.
    return Preconditions.checkNotNullFromProvides(instance.provideRideSetRepository(context, prefs, cachedDatabase));
  }
}
