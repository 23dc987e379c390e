/*
 * Supplies a LocalSearchHistoryDataSource by calling
 * RepositoryModule.provideGeoAddressSearchHistoryRepository with a Context and a
 * SharedPreferencesRepository. get() takes one value from each provider and goes through the
 * static method, which also serves callers that already hold both values.
 */
package fr.nornetor.injects.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.nornetor.core.search.repositories.datasources.local.LocalSearchHistoryDataSource;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvideGeoAddressSearchHistoryRepositoryFactory implements Factory<LocalSearchHistoryDataSource> {
  public final RepositoryModule module;

  // The ApplicationContext qualifier recorded in the class metadata marks this Context as the
  // application context rather than an activity one, so the Context given here is the
  // application-wide one.
  public final Provider<Context> contextProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  public RepositoryModule_ProvideGeoAddressSearchHistoryRepositoryFactory(RepositoryModule module,
      Provider<Context> contextProvider, Provider<SharedPreferencesRepository> prefsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public LocalSearchHistoryDataSource get() {
    return provideGeoAddressSearchHistoryRepository(module, contextProvider.get(), prefsProvider.get());
  }

  public static LocalSearchHistoryDataSource provideGeoAddressSearchHistoryRepository(
      RepositoryModule instance, Context context, SharedPreferencesRepository prefs) {
    // A null result from the module method raises NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideGeoAddressSearchHistoryRepository(context, prefs));
  }
}
