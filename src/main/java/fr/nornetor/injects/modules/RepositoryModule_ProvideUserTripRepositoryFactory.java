/*
 * Produces a LocalUserTripDataSource from a Context and a NornetorRoomDatabase. get() resolves
 * both providers and passes them, with the held RepositoryModule, to the static
 * provideUserTripRepository, which calls the module and rejects a null result. Each get() goes
 * back to the module, because the factory stores only the providers.
 */
package fr.nornetor.injects.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.nornetor.core.common.localdatasource.room.NornetorRoomDatabase;
import fr.nornetor.core.usertrips.repositories.datasources.local.LocalUserTripDataSource;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class RepositoryModule_ProvideUserTripRepositoryFactory implements Factory<LocalUserTripDataSource> {
  public final RepositoryModule module;

  public final Provider<Context> contextProvider;

  public final Provider<NornetorRoomDatabase> userDatabaseProvider;

  public RepositoryModule_ProvideUserTripRepositoryFactory(RepositoryModule module,
      Provider<Context> contextProvider, Provider<NornetorRoomDatabase> userDatabaseProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.userDatabaseProvider = userDatabaseProvider;
  }

  @Override
  public LocalUserTripDataSource get() {
    // The context provider is read before the database provider, and each provider is read once
    // per get() call.
    return provideUserTripRepository(module, contextProvider.get(), userDatabaseProvider.get());
  }

  public static LocalUserTripDataSource provideUserTripRepository(RepositoryModule instance,
      Context context, NornetorRoomDatabase userDatabase) {
    // Rejecting null here means a module method that returns null fails at creation time with
    // NullPointerException, not later at the point of use.
    return Preconditions.checkNotNullFromProvides(instance.provideUserTripRepository(context, userDatabase));
  }
}
