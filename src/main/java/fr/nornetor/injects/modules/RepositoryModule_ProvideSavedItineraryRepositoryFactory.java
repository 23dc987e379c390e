/*
 * Builds a LocalSavedItineraryDataSource for injection by handing a Context and a
 * CachedRoomDatabase to the module's provideSavedItineraryRepository. get() pulls both values from
 * their providers and sends them through the static method, which adds the null check.
 */
package fr.nornetor.injects.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.nornetor.core.common.localdatasource.room.CachedRoomDatabase;
import fr.nornetor.core.itinerary.repositories.datasources.local.LocalSavedItineraryDataSource;

import javax.inject.Provider;

/**
 * The Singleton scope is only recorded here, since no field keeps the result and a second get()
 * makes a second module call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class RepositoryModule_ProvideSavedItineraryRepositoryFactory implements Factory<LocalSavedItineraryDataSource> {
  public final RepositoryModule module;

  public final Provider<Context> contextProvider;

  public final Provider<CachedRoomDatabase> cachedDatabaseProvider;

  public RepositoryModule_ProvideSavedItineraryRepositoryFactory(RepositoryModule module,
      Provider<Context> contextProvider, Provider<CachedRoomDatabase> cachedDatabaseProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.cachedDatabaseProvider = cachedDatabaseProvider;
  }

  @Override
  public LocalSavedItineraryDataSource get() {
    // Arguments are evaluated left to right, so the Context provider is read before the database
    // provider, and a throw from either stops the module call.
    return provideSavedItineraryRepository(module, contextProvider.get(), cachedDatabaseProvider.get());
  }

  public static LocalSavedItineraryDataSource provideSavedItineraryRepository(RepositoryModule instance,
      Context context, CachedRoomDatabase cachedDatabase) {
    // A null from the module method becomes a NullPointerException here instead of a null
    // dependency.
    return Preconditions.checkNotNullFromProvides(instance.provideSavedItineraryRepository(context, cachedDatabase));
  }
}
