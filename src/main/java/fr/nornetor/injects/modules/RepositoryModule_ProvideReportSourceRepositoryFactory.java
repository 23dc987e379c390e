/*
 * Yields LocalReportSourceDataSource instances. It resolves a Context qualified as the application
 * context, a SharedPreferencesRepository and a CachedRoomDatabase, then calls the module's
 * report-source method with them. get() covers the provider path; the static method serves callers
 * that already have the three values and applies the same null check.
 */
package fr.nornetor.injects.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.nornetor.core.common.localdatasource.room.CachedRoomDatabase;
import fr.nornetor.core.reports.repositories.datasources.local.LocalReportSourceDataSource;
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
public final class RepositoryModule_ProvideReportSourceRepositoryFactory implements Factory<LocalReportSourceDataSource> {
  public final RepositoryModule module;

  public final Provider<Context> contextProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  public final Provider<CachedRoomDatabase> cachedDatabaseProvider;

  // The constructor only records the module and providers; no dependency is resolved until get()
  // runs.
  public RepositoryModule_ProvideReportSourceRepositoryFactory(RepositoryModule module,
      Provider<Context> contextProvider, Provider<SharedPreferencesRepository> prefsProvider,
      Provider<CachedRoomDatabase> cachedDatabaseProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
    this.cachedDatabaseProvider = cachedDatabaseProvider;
  }

  @Override
  public LocalReportSourceDataSource get() {
    // Providers are called in the order context, preferences, database; an exception from any one
    // stops the rest and skips the module call.
    return provideReportSourceRepository(module, contextProvider.get(), prefsProvider.get(), cachedDatabaseProvider.get());
  }

  public static LocalReportSourceDataSource provideReportSourceRepository(RepositoryModule instance,
      Context context, SharedPreferencesRepository prefs, CachedRoomDatabase cachedDatabase) {
    // checkNotNullFromProvides throws NullPointerException on a null module result.
    return Preconditions.checkNotNullFromProvides(instance.provideReportSourceRepository(context, prefs, cachedDatabase));
  }
}
