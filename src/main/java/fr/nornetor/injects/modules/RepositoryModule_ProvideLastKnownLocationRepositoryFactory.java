/*
 * Supplies a LastKnownLocationRepository by passing an EventLogRepository and a
 * LastKnownLocationLocalDataSource to RepositoryModule.provideLastKnownLocationRepository. get()
 * fetches both dependencies from their providers and routes the call through the static method, so
 * direct callers and the graph share the same null check. No result is stored between calls.
 */
package fr.nornetor.injects.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.telronex.nornetor.data.activityRecognition.repositories.LastKnownLocationRepository;
import fr.telronex.nornetor.data.activityRecognition.repositories.localdatasources.LastKnownLocationLocalDataSource;
import fr.telronex.nornetor.data.eventLogs.repositories.EventLogRepository;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvideLastKnownLocationRepositoryFactory implements Factory<LastKnownLocationRepository> {
  public final RepositoryModule module;

  public final Provider<EventLogRepository> eventLogRepositoryProvider;

  public final Provider<LastKnownLocationLocalDataSource> lastKnownLocationLocalDataSourceProvider;

  public RepositoryModule_ProvideLastKnownLocationRepositoryFactory(RepositoryModule module,
      Provider<EventLogRepository> eventLogRepositoryProvider,
      Provider<LastKnownLocationLocalDataSource> lastKnownLocationLocalDataSourceProvider) {
    this.module = module;
    this.eventLogRepositoryProvider = eventLogRepositoryProvider;
    this.lastKnownLocationLocalDataSourceProvider = lastKnownLocationLocalDataSourceProvider;
  }

  @Override
  public LastKnownLocationRepository get() {
    // Arguments are evaluated left to right: the event log repository is obtained first, then the
    // local data source. A failure in either provider stops the module call.
    return provideLastKnownLocationRepository(module, eventLogRepositoryProvider.get(), lastKnownLocationLocalDataSourceProvider.get());
  }

  public static LastKnownLocationRepository provideLastKnownLocationRepository(
      RepositoryModule instance, EventLogRepository eventLogRepository,
      LastKnownLocationLocalDataSource lastKnownLocationLocalDataSource) {
    // Returns the module's repository unchanged, or throws NullPointerException if it is null.
    return Preconditions.checkNotNullFromProvides(instance.provideLastKnownLocationRepository(eventLogRepository, lastKnownLocationLocalDataSource));
  }
}
