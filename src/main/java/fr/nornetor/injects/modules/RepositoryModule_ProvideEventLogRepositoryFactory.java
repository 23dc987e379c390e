/*
 * Supplies an EventLogRepository built from six dependencies: event-log and user-trace-log local
 * data sources, a device info service, a permission service, the current session data repository
 * and an event-log remote data source. get() pulls one instance from each provider and forwards
 * them, with the module, to the static method, which calls
 * RepositoryModule.provideEventLogRepository. No instance is stored, so every get() call runs the
 * module method again, and the Singleton scope appears only as metadata.
 */
package fr.nornetor.injects.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.telronex.nornetor.data.device.NativeUserDeviceInfoService;
import fr.telronex.nornetor.data.eventLogs.repositories.EventLogRepository;
import fr.telronex.nornetor.data.eventLogs.repositories.localdatasources.EventLogLocalDataSource;
import fr.telronex.nornetor.data.eventLogs.repositories.localdatasources.UserTraceLogLocalDataSource;
import fr.telronex.nornetor.data.eventLogs.repositories.remotedatasources.EventLogRemoteDataSource;
import fr.telronex.nornetor.data.userTraceRecording.repositories.CurrentSessionDataRepository;
import fr.telronex.nornetor.permissions.PermissionService;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvideEventLogRepositoryFactory implements Factory<EventLogRepository> {
  public final RepositoryModule module;

  // The provider fields are fixed at construction and read only in get(). Their order matches the
  // module method's parameter order.
  public final Provider<EventLogLocalDataSource> eventLogLocalDataSourceProvider;

  public final Provider<UserTraceLogLocalDataSource> userTraceLogLocalDataSourceProvider;

  public final Provider<NativeUserDeviceInfoService> userDeviceInfoServiceProvider;

  public final Provider<PermissionService> permissionServiceProvider;

  public final Provider<CurrentSessionDataRepository> currentSessionDataRepositoryProvider;

  public final Provider<EventLogRemoteDataSource> eventLogRemoteDataSourceProvider;

  public RepositoryModule_ProvideEventLogRepositoryFactory(RepositoryModule module,
      Provider<EventLogLocalDataSource> eventLogLocalDataSourceProvider,
      Provider<UserTraceLogLocalDataSource> userTraceLogLocalDataSourceProvider,
      Provider<NativeUserDeviceInfoService> userDeviceInfoServiceProvider,
      Provider<PermissionService> permissionServiceProvider,
      Provider<CurrentSessionDataRepository> currentSessionDataRepositoryProvider,
      Provider<EventLogRemoteDataSource> eventLogRemoteDataSourceProvider) {
    this.module = module;
    this.eventLogLocalDataSourceProvider = eventLogLocalDataSourceProvider;
    this.userTraceLogLocalDataSourceProvider = userTraceLogLocalDataSourceProvider;
    this.userDeviceInfoServiceProvider = userDeviceInfoServiceProvider;
    this.permissionServiceProvider = permissionServiceProvider;
    this.currentSessionDataRepositoryProvider = currentSessionDataRepositoryProvider;
    this.eventLogRemoteDataSourceProvider = eventLogRemoteDataSourceProvider;
  }

  @Override
  public EventLogRepository get() {
    // Java evaluates the arguments left to right, so the six providers are asked in declared
    // order, from the event-log local source to the remote source. If any provider throws, the
    // module method is not called.
    return provideEventLogRepository(module, eventLogLocalDataSourceProvider.get(), userTraceLogLocalDataSourceProvider.get(), userDeviceInfoServiceProvider.get(), permissionServiceProvider.get(), currentSessionDataRepositoryProvider.get(), eventLogRemoteDataSourceProvider.get());
  }

  public static EventLogRepository provideEventLogRepository(RepositoryModule instance,
      EventLogLocalDataSource eventLogLocalDataSource,
      UserTraceLogLocalDataSource userTraceLogLocalDataSource,
      NativeUserDeviceInfoService userDeviceInfoService, PermissionService permissionService,
      CurrentSessionDataRepository currentSessionDataRepository,
      EventLogRemoteDataSource eventLogRemoteDataSource) {
    // Passes the dependencies through unchanged. checkNotNullFromProvides throws
    // NullPointerException when the module returns null, so callers can rely on a non-null
    // repository.
    return Preconditions.checkNotNullFromProvides(instance.provideEventLogRepository(eventLogLocalDataSource, userTraceLogLocalDataSource, userDeviceInfoService, permissionService, currentSessionDataRepository, eventLogRemoteDataSource));
  }
}
