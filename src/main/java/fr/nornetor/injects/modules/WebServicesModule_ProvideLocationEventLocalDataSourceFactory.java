/*
 * Supplies a LocationEventLocalDataSource backed by NornetorCommonUserTraceRecordingDB. The
 * constructor only stores the module and the database provider; the database is first requested
 * when get() runs, and the static helper then builds the data source through the module and
 * rejects null.
 */
package fr.nornetor.injects.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.telronex.nornetor.data.common.databases.userTraceRecording.NornetorCommonUserTraceRecordingDB;
import fr.telronex.nornetor.data.userTraceRecording.repositories.localdatasources.LocationEventLocalDataSource;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WebServicesModule_ProvideLocationEventLocalDataSourceFactory implements Factory<LocationEventLocalDataSource> {
  public final WebServicesModule module;

  // Kept as a Provider rather than a database instance, so constructing the factory does not yet
  // obtain the database; that happens inside get().
  public final Provider<NornetorCommonUserTraceRecordingDB> nornetorCommonUserTraceRecordingDBProvider;

  public WebServicesModule_ProvideLocationEventLocalDataSourceFactory(WebServicesModule module,
      Provider<NornetorCommonUserTraceRecordingDB> nornetorCommonUserTraceRecordingDBProvider) {
    this.module = module;
    this.nornetorCommonUserTraceRecordingDBProvider = nornetorCommonUserTraceRecordingDBProvider;
  }

  @Override
  public LocationEventLocalDataSource get() {
    return provideLocationEventLocalDataSource(module, nornetorCommonUserTraceRecordingDBProvider.get());
  }

  // Static entry point that needs no factory instance; the caller supplies the module and an
  // already resolved database.
  public static LocationEventLocalDataSource provideLocationEventLocalDataSource(
      WebServicesModule instance, NornetorCommonUserTraceRecordingDB db) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocationEventLocalDataSource(db));
  }
}
