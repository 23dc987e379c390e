/*
 * Creates LocalPoiDataSource instances by gathering four dependencies (a Context, preferences, a
 * LocalPoiCategoryDataSource and a CachedRoomDatabase) and feeding them to the module's POI
 * method. Unlike the other local data-source factories here, it takes the category data source as
 * an input. That binding must therefore be resolvable before this one can produce a value.
 */
package fr.nornetor.injects.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.nornetor.core.common.localdatasource.room.CachedRoomDatabase;
import fr.nornetor.core.pois.repositories.datasources.local.LocalPoiCategoryDataSource;
import fr.nornetor.core.pois.repositories.datasources.local.LocalPoiDataSource;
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
public final class RepositoryModule_ProvidePoiRepositoryFactory implements Factory<LocalPoiDataSource> {
  public final RepositoryModule module;

  public final Provider<Context> contextProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  // Resolved on every get() before the database provider; if it throws, no database is requested
  // and the module is not called.
  public final Provider<LocalPoiCategoryDataSource> localPoiCategoryDataSourceProvider;

  public final Provider<CachedRoomDatabase> cachedDatabaseProvider;

  public RepositoryModule_ProvidePoiRepositoryFactory(RepositoryModule module,
      Provider<Context> contextProvider, Provider<SharedPreferencesRepository> prefsProvider,
      Provider<LocalPoiCategoryDataSource> localPoiCategoryDataSourceProvider,
      Provider<CachedRoomDatabase> cachedDatabaseProvider) {
    // These assignments only store the providers; nothing is resolved until get() runs.
    this.module = module;
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
    this.localPoiCategoryDataSourceProvider = localPoiCategoryDataSourceProvider;
    this.cachedDatabaseProvider = cachedDatabaseProvider;
  }

  @Override
  public LocalPoiDataSource get() {
    // No field holds the result, so repeated calls return whatever the module builds each time.
    return providePoiRepository(module, contextProvider.get(), prefsProvider.get(), localPoiCategoryDataSourceProvider.get(), cachedDatabaseProvider.get());
  }

  public static LocalPoiDataSource providePoiRepository(RepositoryModule instance, Context context,
      SharedPreferencesRepository prefs, LocalPoiCategoryDataSource localPoiCategoryDataSource,
      CachedRoomDatabase cachedDatabase) {
    // The non-null check turns a null module result into NullPointerException instead of injecting
    // null.
    return Preconditions.checkNotNullFromProvides(instance.providePoiRepository(context, prefs, localPoiCategoryDataSource, cachedDatabase));
  }
}
