/*
 * Supplies a LocalUserTraceDataSource on request. get() pulls a Context, a UserTraceLogger and a
 * NornetorRoomDatabase from their providers. It passes them, with the stored RepositoryModule, to
 * the static provideUserTraceRepository, which calls the module method of the same name and
 * rejects a null result. No instance is kept between calls, so every get() builds again through
 * the module.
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
import fr.nornetor.core.usertraces.repositories.datasources.local.LocalUserTraceDataSource;

import javax.inject.Provider;

/**
 * These annotations only describe the binding: a Singleton scope and a Context qualified as
 * ApplicationContext. The class itself holds no cached instance.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class RepositoryModule_ProvideUserTraceRepositoryFactory implements Factory<LocalUserTraceDataSource> {
  public final RepositoryModule module;

  public final Provider<Context> contextProvider;

  public final Provider<UserTraceLogger> userTraceLoggerProvider;

  public final Provider<NornetorRoomDatabase> userDatabaseProvider;

  public RepositoryModule_ProvideUserTraceRepositoryFactory(RepositoryModule module,
      Provider<Context> contextProvider, Provider<UserTraceLogger> userTraceLoggerProvider,
      Provider<NornetorRoomDatabase> userDatabaseProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.userTraceLoggerProvider = userTraceLoggerProvider;
    this.userDatabaseProvider = userDatabaseProvider;
  }

  @Override
  public LocalUserTraceDataSource get() {
    // Java evaluates arguments left to right, so the context is fetched first, then the logger,
    // then the database. If the database provider throws, the first two have already been
    // obtained.
    return provideUserTraceRepository(module, contextProvider.get(), userTraceLoggerProvider.get(), userDatabaseProvider.get());
  }

  public static LocalUserTraceDataSource provideUserTraceRepository(RepositoryModule instance,
      Context context, UserTraceLogger userTraceLogger, NornetorRoomDatabase userDatabase) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so get()
    // never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.provideUserTraceRepository(context, userTraceLogger, userDatabase));
  }
}
