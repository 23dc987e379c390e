/*
 * Provides LocalReportDataSource values. get() fetches the application Context,
 * SharedPreferencesRepository and CachedRoomDatabase from their providers. It then delegates to
 * the module's report method through the static helper, which enforces a non-null result. The
 * singleton scope is only recorded as metadata; this class itself keeps no instance.
 */
package fr.nornetor.injects.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.nornetor.core.common.localdatasource.room.CachedRoomDatabase;
import fr.nornetor.core.reports.repositories.datasources.local.LocalReportDataSource;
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
public final class RepositoryModule_ProvideReportRepositoryFactory implements Factory<LocalReportDataSource> {
  public final RepositoryModule module;

  public final Provider<Context> contextProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  // Fetched last in get(), after the context and preferences, since Java evaluates arguments left
  // to right.
  public final Provider<CachedRoomDatabase> cachedDatabaseProvider;

  public RepositoryModule_ProvideReportRepositoryFactory(RepositoryModule module,
      Provider<Context> contextProvider, Provider<SharedPreferencesRepository> prefsProvider,
      Provider<CachedRoomDatabase> cachedDatabaseProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
    this.cachedDatabaseProvider = cachedDatabaseProvider;
  }

  @Override
  public LocalReportDataSource get() {
    // Every call asks all three providers again and builds a new object through the module.
    return provideReportRepository(module, contextProvider.get(), prefsProvider.get(), cachedDatabaseProvider.get());
  }

  public static LocalReportDataSource provideReportRepository(RepositoryModule instance,
      Context context, SharedPreferencesRepository prefs, CachedRoomDatabase cachedDatabase) {
    // A null return from the module surfaces as NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideReportRepository(context, prefs, cachedDatabase));
  }
}
