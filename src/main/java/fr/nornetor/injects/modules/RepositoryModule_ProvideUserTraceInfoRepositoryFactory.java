/*
 * Supplies a LocalUserTraceInfoDataSource by passing a Context, a UserTraceLogger and a
 * NornetorRoomDatabase to the module's provideUserTraceInfoRepository. It takes the same three
 * dependency types as the trace-event factory but calls a different module method. get() reads the
 * providers on each call, and the static method null-checks the result.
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
import fr.nornetor.core.usertraces.repositories.datasources.local.LocalUserTraceInfoDataSource;

import javax.inject.Provider;

/**
 * The Singleton scope is only recorded; repeated get() calls each build anew through the module.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class RepositoryModule_ProvideUserTraceInfoRepositoryFactory implements Factory<LocalUserTraceInfoDataSource> {
  public final RepositoryModule module;

  public final Provider<Context> contextProvider;

  public final Provider<UserTraceLogger> userTraceLoggerProvider;

  /**
   * The database is requested only when get() runs, and never while the factory is being
   * constructed.
   */
  public final Provider<NornetorRoomDatabase> userDatabaseProvider;

  public RepositoryModule_ProvideUserTraceInfoRepositoryFactory(RepositoryModule module,
      Provider<Context> contextProvider, Provider<UserTraceLogger> userTraceLoggerProvider,
      Provider<NornetorRoomDatabase> userDatabaseProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.userTraceLoggerProvider = userTraceLoggerProvider;
    this.userDatabaseProvider = userDatabaseProvider;
  }

  @Override
  public LocalUserTraceInfoDataSource get() {
    // Providers are read in argument order, so a throw from the Context provider leaves the logger
    // and database providers unread.
    return provideUserTraceInfoRepository(module, contextProvider.get(), userTraceLoggerProvider.get(), userDatabaseProvider.get());
  }

  /**
   * This static form lets the module method be called with ready-made arguments and no providers.
   */
  public static LocalUserTraceInfoDataSource provideUserTraceInfoRepository(
      RepositoryModule instance, Context context, UserTraceLogger userTraceLogger,
      NornetorRoomDatabase userDatabase) {
    // Null from the module is turned into a NullPointerException instead of reaching the injection
    // site.
    return Preconditions.checkNotNullFromProvides(instance.provideUserTraceInfoRepository(context, userTraceLogger, userDatabase));
  }
}
