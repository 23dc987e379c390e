/*
 * Supplies LocalReportTypeDataSource values to injection. get() pulls a Context, a
 * SharedPreferencesRepository and a CachedRoomDatabase from their providers and passes them, with
 * the module, to provideReportTypeRepository, whose module call must return non-null. No result is
 * stored, so each get() call creates a fresh object.
 */
package fr.nornetor.injects.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.nornetor.core.common.localdatasource.room.CachedRoomDatabase;
import fr.nornetor.core.reports.repositories.datasources.local.LocalReportTypeDataSource;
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
public final class RepositoryModule_ProvideReportTypeRepositoryFactory implements Factory<LocalReportTypeDataSource> {
  public final RepositoryModule module;

  // Bound through Hilt's application-context qualifier, as the class metadata records, so it
  // yields the application Context.
  public final Provider<Context> contextProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  public final Provider<CachedRoomDatabase> cachedDatabaseProvider;

  public RepositoryModule_ProvideReportTypeRepositoryFactory(RepositoryModule module,
      Provider<Context> contextProvider, Provider<SharedPreferencesRepository> prefsProvider,
      Provider<CachedRoomDatabase> cachedDatabaseProvider) {
    // Fields are final and set once here; a null provider is accepted and only fails when get()
    // calls it.
    this.module = module;
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
    this.cachedDatabaseProvider = cachedDatabaseProvider;
  }

  @Override
  public LocalReportTypeDataSource get() {
    return provideReportTypeRepository(module, contextProvider.get(), prefsProvider.get(), cachedDatabaseProvider.get());
  }

  public static LocalReportTypeDataSource provideReportTypeRepository(RepositoryModule instance,
      Context context, SharedPreferencesRepository prefs, CachedRoomDatabase cachedDatabase) {
    // A null from the module method is turned into NullPointerException, so get() never hands out
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideReportTypeRepository(context, prefs, cachedDatabase));
  }
}
