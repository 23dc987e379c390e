/*
 * Produces LocalPoiLabelDataSource values for the injection graph by resolving a Context, a
 * SharedPreferencesRepository and a CachedRoomDatabase, then delegating to the module's label
 * method. The static helper lets a caller that already holds those values skip the providers, and
 * both paths share its non-null check.
 */
package fr.nornetor.injects.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.nornetor.core.common.localdatasource.room.CachedRoomDatabase;
import fr.nornetor.core.pois.repositories.datasources.local.LocalPoiLabelDataSource;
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
public final class RepositoryModule_ProvidePoiLabelRepositoryFactory implements Factory<LocalPoiLabelDataSource> {
  public final RepositoryModule module;

  // The class metadata marks this input with Hilt's application-context qualifier, so it carries
  // the application Context.
  public final Provider<Context> contextProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  public final Provider<CachedRoomDatabase> cachedDatabaseProvider;

  public RepositoryModule_ProvidePoiLabelRepositoryFactory(RepositoryModule module,
      Provider<Context> contextProvider, Provider<SharedPreferencesRepository> prefsProvider,
      Provider<CachedRoomDatabase> cachedDatabaseProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
    this.cachedDatabaseProvider = cachedDatabaseProvider;
  }

  @Override
  public LocalPoiLabelDataSource get() {
    // Each call resolves fresh values from every provider and invokes the module again;
    // single-instance reuse has to come from outside this class.
    return providePoiLabelRepository(module, contextProvider.get(), prefsProvider.get(), cachedDatabaseProvider.get());
  }

  public static LocalPoiLabelDataSource providePoiLabelRepository(RepositoryModule instance,
      Context context, SharedPreferencesRepository prefs, CachedRoomDatabase cachedDatabase) {
    // A null from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providePoiLabelRepository(context, prefs, cachedDatabase));
  }
}
