/*
 * Yields a BikeParkingRepository by fetching a Context, a SharedPreferencesRepository and remote
 * and local bike parking data sources from their providers and passing them to
 * ManagerModule.provideBikeParkingManager. get() resolves the four providers in argument order and
 * goes through the static helper, which rejects a null module result; no instance is cached in
 * this class.
 */
package fr.nornetor.injects.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.nornetor.core.parkings.repositories.BikeParkingRepository;
import fr.nornetor.core.parkings.repositories.datasources.local.LocalBikeParkingDataSource;
import fr.nornetor.core.parkings.repositories.datasources.remote.RemoteBikeParkingDataSource;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;

import javax.inject.Provider;

/**
 * Singleton is recorded here only as scope metadata; this factory calls the module again on every
 * get().
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ManagerModule_ProvideBikeParkingManagerFactory implements Factory<BikeParkingRepository> {
  public final ManagerModule module;

  public final Provider<Context> contextProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  public final Provider<RemoteBikeParkingDataSource> remoteBikeParkingDataSourceProvider;

  public final Provider<LocalBikeParkingDataSource> localBikeParkingDataSourceProvider;

  /**
   * Stores the providers without calling them, so no dependency is created while the object graph
   * is being wired.
   */
  public ManagerModule_ProvideBikeParkingManagerFactory(ManagerModule module,
      Provider<Context> contextProvider, Provider<SharedPreferencesRepository> prefsProvider,
      Provider<RemoteBikeParkingDataSource> remoteBikeParkingDataSourceProvider,
      Provider<LocalBikeParkingDataSource> localBikeParkingDataSourceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
    this.remoteBikeParkingDataSourceProvider = remoteBikeParkingDataSourceProvider;
    this.localBikeParkingDataSourceProvider = localBikeParkingDataSourceProvider;
  }

  @Override
  public BikeParkingRepository get() {
    // Each call fetches values from all four providers; whether those are shared instances depends
    // on how each provider is bound.
    return provideBikeParkingManager(module, contextProvider.get(), prefsProvider.get(), remoteBikeParkingDataSourceProvider.get(), localBikeParkingDataSourceProvider.get());
  }

  public static BikeParkingRepository provideBikeParkingManager(ManagerModule instance,
      Context context, SharedPreferencesRepository prefs,
      RemoteBikeParkingDataSource remoteBikeParkingDataSource,
      LocalBikeParkingDataSource localBikeParkingDataSource) {
    // A null from the module method becomes a NullPointerException here instead of reaching the
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideBikeParkingManager(context, prefs, remoteBikeParkingDataSource, localBikeParkingDataSource));
  }
}
