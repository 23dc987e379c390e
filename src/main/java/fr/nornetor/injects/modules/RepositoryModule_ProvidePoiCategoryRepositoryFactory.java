/*
 * Supplies LocalPoiCategoryDataSource instances for injection. get() pulls a Context, a
 * preferences repository and a CachedRoomDatabase from their providers. It passes them, with the
 * module, to the static method, which calls the module and rejects a null result. Nothing is
 * cached here, so each get() call builds a new result.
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
public final class RepositoryModule_ProvidePoiCategoryRepositoryFactory implements Factory<LocalPoiCategoryDataSource> {
  public final RepositoryModule module;

  public final Provider<Context> contextProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  public final Provider<CachedRoomDatabase> cachedDatabaseProvider;

  public RepositoryModule_ProvidePoiCategoryRepositoryFactory(RepositoryModule module,
      Provider<Context> contextProvider, Provider<SharedPreferencesRepository> prefsProvider,
      Provider<CachedRoomDatabase> cachedDatabaseProvider) {
    // Providers are stored unchecked; a null one fails with NullPointerException only when get()
    // uses it.
    this.module = module;
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
    this.cachedDatabaseProvider = cachedDatabaseProvider;
  }

  @Override
  public LocalPoiCategoryDataSource get() {
    // Arguments are evaluated left to right, so a throwing provider stops the later providers and
    // the module call.
    return providePoiCategoryRepository(module, contextProvider.get(), prefsProvider.get(), cachedDatabaseProvider.get());
  }

  public static LocalPoiCategoryDataSource providePoiCategoryRepository(RepositoryModule instance,
      Context context, SharedPreferencesRepository prefs, CachedRoomDatabase cachedDatabase) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePoiCategoryRepository(context, prefs, cachedDatabase));
  }
}
