/*
 * Supplies a LocalBikeStationProviderDataSource. get() resolves a Context and a CachedRoomDatabase
 * and passes both through the static helper to
 * RepositoryModule.provideBikeStationProviderRepository. Unlike the sibling bike factories, it
 * takes no preferences dependency. Nothing is cached, so each get() calls the module method again.
 */
package fr.nornetor.injects.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.nornetor.core.bikestations.repositories.datasources.local.LocalBikeStationProviderDataSource;
import fr.nornetor.core.common.localdatasource.room.CachedRoomDatabase;

import javax.inject.Provider;

/**
 * The ApplicationContext qualifier applies to the Context argument, so that binding must be the
 * qualified one.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class RepositoryModule_ProvideBikeStationProviderRepositoryFactory implements Factory<LocalBikeStationProviderDataSource> {
  public final RepositoryModule module;

  public final Provider<Context> contextProvider;

  public final Provider<CachedRoomDatabase> cachedDatabaseProvider;

  /**
   * Only stores references. Neither provider is called until get().
   */
  public RepositoryModule_ProvideBikeStationProviderRepositoryFactory(RepositoryModule module,
      Provider<Context> contextProvider, Provider<CachedRoomDatabase> cachedDatabaseProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.cachedDatabaseProvider = cachedDatabaseProvider;
  }

  @Override
  public LocalBikeStationProviderDataSource get() {
    // The Context is resolved before the database, following argument order.
    return provideBikeStationProviderRepository(module, contextProvider.get(), cachedDatabaseProvider.get());
  }

  public static LocalBikeStationProviderDataSource provideBikeStationProviderRepository(
      RepositoryModule instance, Context context, CachedRoomDatabase cachedDatabase) {
    // A null return from the module makes checkNotNullFromProvides throw NullPointerException, so
    // get() never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideBikeStationProviderRepository(context, cachedDatabase));
  }
}
