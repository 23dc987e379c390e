/*
 * Provides a LocalUserTraceEventDataSource by handing a Context, a UserTraceLogger and a
 * NornetorRoomDatabase to the module's provideUserTraceEventRepository. The constructor stores the
 * three providers, get() resolves them in that order on every call, and the static method runs the
 * module call and rejects null.
 */
package fr.nornetor.injects.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.nornetor.core.common.localdatasource.room.NornetorRoomDatabase;
import fr.nornetor.core.usertraces.logs.UserTraceLogger;
import fr.nornetor.core.usertraces.repositories.datasources.local.LocalUserTraceEventDataSource;

import javax.inject.Provider;

/**
 * Singleton here is metadata only, since this class holds no built data source between calls.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class RepositoryModule_ProvideUserTraceEventRepositoryFactory implements Factory<LocalUserTraceEventDataSource> {
  public final RepositoryModule module;

  public final Provider<Context> contextProvider;

  /**
   * The logger comes from a provider, so which UserTraceLogger each data source receives depends
   * on that provider.
   */
  public final Provider<UserTraceLogger> userTraceLoggerProvider;

  public final Provider<NornetorRoomDatabase> userDatabaseProvider;

  public RepositoryModule_ProvideUserTraceEventRepositoryFactory(RepositoryModule module,
      Provider<Context> contextProvider, Provider<UserTraceLogger> userTraceLoggerProvider,
      Provider<NornetorRoomDatabase> userDatabaseProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.userTraceLoggerProvider = userTraceLoggerProvider;
    this.userDatabaseProvider = userDatabaseProvider;
  }

  @Override
  public LocalUserTraceEventDataSource get() {
    // Context, logger and database are requested left to right; a failure in one stops the later
    // requests and the module call.
    return provideUserTraceEventRepository(module, contextProvider.get(), userTraceLoggerProvider.get(), userDatabaseProvider.get());
  }

  /**
   * Static so the module method can be reached with ready-made arguments and no providers.
   */
  public static LocalUserTraceEventDataSource provideUserTraceEventRepository(RepositoryModule instance,
      Context context, UserTraceLogger userTraceLogger, NornetorRoomDatabase userDatabase) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideUserTraceEventRepository(context, userTraceLogger, userDatabase));
  }
}
