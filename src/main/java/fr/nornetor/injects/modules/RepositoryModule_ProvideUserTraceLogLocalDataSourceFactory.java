/*
 * Exposes the module's provideUserTraceLogLocalDataSource as an injectable
 * UserTraceLogLocalDataSource, with a NornetorCommonEventLogDB read from a provider as its only
 * input. get() reads that provider and calls the static method, which runs the module method and
 * throws if it returns null.
 */
package fr.nornetor.injects.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.telronex.nornetor.data.common.databases.eventLog.NornetorCommonEventLogDB;
import fr.telronex.nornetor.data.eventLogs.repositories.localdatasources.UserTraceLogLocalDataSource;

import javax.inject.Provider;

/**
 * Backed by the event log database, not the NornetorRoomDatabase used by the other trace factories.
 * No qualifier applies.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideUserTraceLogLocalDataSourceFactory implements Factory<UserTraceLogLocalDataSource> {
  public final RepositoryModule module;

  /**
   * Held unread until get(), so constructing this factory opens or builds no database.
   */
  public final Provider<NornetorCommonEventLogDB> nornetorCommonEventLogDbProvider;

  public RepositoryModule_ProvideUserTraceLogLocalDataSourceFactory(RepositoryModule module,
      Provider<NornetorCommonEventLogDB> nornetorCommonEventLogDbProvider) {
    this.module = module;
    this.nornetorCommonEventLogDbProvider = nornetorCommonEventLogDbProvider;
  }

  @Override
  public UserTraceLogLocalDataSource get() {
    // Every call requests the event log database again and builds a new data source through the
    // module, since nothing is cached.
    return provideUserTraceLogLocalDataSource(module, nornetorCommonEventLogDbProvider.get());
  }

  /**
   * Being static, this allows a call with a database already in hand, without the provider.
   */
  public static UserTraceLogLocalDataSource provideUserTraceLogLocalDataSource(
      RepositoryModule instance, NornetorCommonEventLogDB nornetorCommonEventLogDb) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideUserTraceLogLocalDataSource(nornetorCommonEventLogDb));
  }
}
