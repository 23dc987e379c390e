/*
 * Supplies the UserTraceRepository from three dependencies: an EventLogRepository, a local user
 * trace data source and a remote user traces data source. Each is drawn from its provider when
 * get() runs and passed, in that order, to RepositoryModule.provideCommonUserTraceRepository. The
 * constructor only stores the providers.
 */
package fr.nornetor.injects.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.telronex.nornetor.data.eventLogs.repositories.EventLogRepository;
import fr.telronex.nornetor.data.userTraceRecording.repositories.UserTraceRepository;
import fr.telronex.nornetor.data.userTraceRecording.repositories.localdatasources.UserTraceLocalDataSource;
import fr.telronex.nornetor.data.userTraceRecording.repositories.remotedatasources.UserTracesRemoteDataSource;

import javax.inject.Provider;

/**
 * The Singleton scope is metadata only. No instance is held, so each get() builds through the
 * module.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideCommonUserTraceRepositoryFactory implements Factory<UserTraceRepository> {
  public final RepositoryModule module;

  /**
   * This repository depends on another repository, so the event log binding must be resolvable
   * whenever a user trace repository is requested.
   */
  public final Provider<EventLogRepository> eventLogRepositoryProvider;

  public final Provider<UserTraceLocalDataSource> userTraceLocalDataSourceProvider;

  public final Provider<UserTracesRemoteDataSource> userTracesRemoteDataSourceProvider;

  public RepositoryModule_ProvideCommonUserTraceRepositoryFactory(RepositoryModule module,
      Provider<EventLogRepository> eventLogRepositoryProvider,
      Provider<UserTraceLocalDataSource> userTraceLocalDataSourceProvider,
      Provider<UserTracesRemoteDataSource> userTracesRemoteDataSourceProvider) {
    this.module = module;
    this.eventLogRepositoryProvider = eventLogRepositoryProvider;
    this.userTraceLocalDataSourceProvider = userTraceLocalDataSourceProvider;
    this.userTracesRemoteDataSourceProvider = userTracesRemoteDataSourceProvider;
  }

  @Override
  public UserTraceRepository get() {
    // The event log repository is resolved first, then the local source, then the remote source.
    return provideCommonUserTraceRepository(module, eventLogRepositoryProvider.get(), userTraceLocalDataSourceProvider.get(), userTracesRemoteDataSourceProvider.get());
  }

  public static UserTraceRepository provideCommonUserTraceRepository(RepositoryModule instance,
      EventLogRepository eventLogRepository,
      UserTraceLocalDataSource userTraceLocalDataSource,
      UserTracesRemoteDataSource userTracesRemoteDataSource) {
    // A null repository from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideCommonUserTraceRepository(eventLogRepository, userTraceLocalDataSource, userTracesRemoteDataSource));
  }
}
