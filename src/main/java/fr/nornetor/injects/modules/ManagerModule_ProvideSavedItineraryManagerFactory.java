/*
 * Builds the SavedItineraryRepository binding from a Context, preferences, the AccountRepository
 * and a remote and a local saved-itinerary source, handing them to
 * ManagerModule.provideSavedItineraryManager. The constructor stores the providers, and get()
 * resolves each one once per call before using the static helper, which null-checks the module's
 * return value. The repository depends on AccountRepository, so that binding must be resolvable
 * before any saved itinerary repository can be built.
 */
package fr.nornetor.injects.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.itinerary.repositories.SavedItineraryRepository;
import fr.nornetor.core.itinerary.repositories.datasources.local.LocalSavedItineraryDataSource;
import fr.nornetor.core.itinerary.repositories.datasources.remote.RemoteSavedItineraryDataSource;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ManagerModule_ProvideSavedItineraryManagerFactory implements Factory<SavedItineraryRepository> {
  public final ManagerModule module;

  public final Provider<Context> contextProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  public final Provider<AccountRepository> accountRepositoryProvider;

  /**
   * Named itineraryClientProvider here, but its value arrives in the static method as
   * remoteSavedItineraryDataSource; both names refer to the same RemoteSavedItineraryDataSource.
   */
  public final Provider<RemoteSavedItineraryDataSource> itineraryClientProvider;

  public final Provider<LocalSavedItineraryDataSource> localSavedItineraryDataSourceProvider;

  public ManagerModule_ProvideSavedItineraryManagerFactory(ManagerModule module,
      Provider<Context> contextProvider, Provider<SharedPreferencesRepository> prefsProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<RemoteSavedItineraryDataSource> itineraryClientProvider,
      Provider<LocalSavedItineraryDataSource> localSavedItineraryDataSourceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.itineraryClientProvider = itineraryClientProvider;
    this.localSavedItineraryDataSourceProvider = localSavedItineraryDataSourceProvider;
  }

  @Override
  public SavedItineraryRepository get() {
    // The account repository is resolved before the itinerary sources, matching the module's
    // parameter order. A failure while obtaining it prevents both data sources from being
    // requested.
    return provideSavedItineraryManager(module, contextProvider.get(), prefsProvider.get(), accountRepositoryProvider.get(), itineraryClientProvider.get(), localSavedItineraryDataSourceProvider.get());
  }

  public static SavedItineraryRepository provideSavedItineraryManager(ManagerModule instance,
      Context context, SharedPreferencesRepository prefs, AccountRepository accountRepository,
      RemoteSavedItineraryDataSource remoteSavedItineraryDataSource,
      LocalSavedItineraryDataSource localSavedItineraryDataSource) {
    // A null module result ends as a NullPointerException here instead of reaching injection
    // targets.
    return Preconditions.checkNotNullFromProvides(instance.provideSavedItineraryManager(context, prefs, accountRepository, remoteSavedItineraryDataSource, localSavedItineraryDataSource));
  }
}
