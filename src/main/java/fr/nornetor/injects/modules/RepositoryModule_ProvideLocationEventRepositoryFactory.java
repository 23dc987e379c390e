/*
 * Supplies a LocationEventRepository assembled from a UserTraceLogger, the NornetorRoomDatabase,
 * an Executor and a SharedPreferencesRepository, by way of
 * RepositoryModule.provideLocationEventRepository. get() pulls one value from each of the four
 * providers in that order and passes them, with the module, to the static method. The Executor is
 * an unqualified java.util.concurrent.Executor binding, so whatever the graph binds for that type
 * is what the repository receives.
 */
package fr.nornetor.injects.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.nornetor.core.common.localdatasource.room.NornetorRoomDatabase;
import fr.nornetor.core.geolocation.history.repositories.LocationEventRepository;
import fr.nornetor.core.usertraces.logs.UserTraceLogger;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;

import java.util.concurrent.Executor;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvideLocationEventRepositoryFactory implements Factory<LocationEventRepository> {
  public final RepositoryModule module;

  public final Provider<UserTraceLogger> userTraceLoggerProvider;

  // Provides the Room database instance that is handed to the module as its database argument.
  public final Provider<NornetorRoomDatabase> databaseProvider;

  public final Provider<Executor> executorProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  public RepositoryModule_ProvideLocationEventRepositoryFactory(RepositoryModule module,
      Provider<UserTraceLogger> userTraceLoggerProvider,
      Provider<NornetorRoomDatabase> databaseProvider, Provider<Executor> executorProvider,
      Provider<SharedPreferencesRepository> prefsProvider) {
    this.module = module;
    this.userTraceLoggerProvider = userTraceLoggerProvider;
    this.databaseProvider = databaseProvider;
    this.executorProvider = executorProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public LocationEventRepository get() {
    // Providers are queried left to right: logger, database, executor, then preferences. The
    // module method runs only after all four return.
    return provideLocationEventRepository(module, userTraceLoggerProvider.get(), databaseProvider.get(), executorProvider.get(), prefsProvider.get());
  }

  public static LocationEventRepository provideLocationEventRepository(RepositoryModule instance,
      UserTraceLogger userTraceLogger, NornetorRoomDatabase database, Executor executor,
      SharedPreferencesRepository prefs) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideLocationEventRepository(userTraceLogger, database, executor, prefs));
  }
}
