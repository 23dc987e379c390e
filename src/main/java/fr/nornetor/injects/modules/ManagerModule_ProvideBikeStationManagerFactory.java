/*
 * Produces a BikeStationRepository from a Context, remote and local bike station data sources, a
 * local data source for station providers, and a SharedPreferencesRepository. The constructor
 * keeps the providers, get() resolves all five in argument order, and the static helper passes
 * them to ManagerModule.provideBikeStationManager and throws if the result is null. Nothing is
 * memoized here, so repeated get() calls build repeated repositories.
 */
package fr.nornetor.injects.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.nornetor.core.bikestations.repositories.BikeStationRepository;
import fr.nornetor.core.bikestations.repositories.datasources.local.LocalBikeStationDataSource;
import fr.nornetor.core.bikestations.repositories.datasources.local.LocalBikeStationProviderDataSource;
import fr.nornetor.core.bikestations.repositories.datasources.remote.RemoteBikeStationDataSource;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;

import javax.inject.Provider;

/**
 * Scope and qualifier values are metadata only; the ApplicationContext qualifier applies to the
 * Context input.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ManagerModule_ProvideBikeStationManagerFactory implements Factory<BikeStationRepository> {
  public final ManagerModule module;

  public final Provider<Context> contextProvider;

  public final Provider<RemoteBikeStationDataSource> remoteBikeStationDataSourceProvider;

  public final Provider<LocalBikeStationDataSource> localBikeStationDataSourceProvider;

  public final Provider<LocalBikeStationProviderDataSource> localBikeStationProviderDataSourceProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  /**
   * Parameter order here puts prefs last, unlike the bike parking factory, so whatever constructs
   * this factory must pass providers in exactly this sequence.
   */
  public ManagerModule_ProvideBikeStationManagerFactory(ManagerModule module,
      Provider<Context> contextProvider,
      Provider<RemoteBikeStationDataSource> remoteBikeStationDataSourceProvider,
      Provider<LocalBikeStationDataSource> localBikeStationDataSourceProvider,
      Provider<LocalBikeStationProviderDataSource> localBikeStationProviderDataSourceProvider,
      Provider<SharedPreferencesRepository> prefsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.remoteBikeStationDataSourceProvider = remoteBikeStationDataSourceProvider;
    this.localBikeStationDataSourceProvider = localBikeStationDataSourceProvider;
    this.localBikeStationProviderDataSourceProvider = localBikeStationProviderDataSourceProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public BikeStationRepository get() {
    // All five providers are resolved before the module runs; a failure in any of them stops the
    // call with no repository built.
    return provideBikeStationManager(module, contextProvider.get(), remoteBikeStationDataSourceProvider.get(), localBikeStationDataSourceProvider.get(), localBikeStationProviderDataSourceProvider.get(), prefsProvider.get());
  }

  /**
   * Parameter order mirrors the module method: context, remote source, local station source, local
   * provider source, prefs.
   */
  public static BikeStationRepository provideBikeStationManager(ManagerModule instance,
      Context context, RemoteBikeStationDataSource remoteBikeStationDataSource,
      LocalBikeStationDataSource localBikeStationDataSource,
      LocalBikeStationProviderDataSource localBikeStationProviderDataSource,
      SharedPreferencesRepository prefs) {
    // Turns a null module result into a NullPointerException so injection sites never see null.
    return Preconditions.checkNotNullFromProvides(instance.provideBikeStationManager(context, remoteBikeStationDataSource, localBikeStationDataSource, localBikeStationProviderDataSource, prefs));
  }
}
