/*
 * Supplies a CurrentSessionDataLocalDataSource that WebServicesModule builds from a
 * NornetorCommonUserTraceRecordingDB. get() resolves the database from its provider and hands it
 * to the static helper, which rejects a null result. Unlike most factories beside it, its only
 * input is a database object rather than ClientOptions or Retrofit.
 */
package fr.nornetor.injects.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.telronex.nornetor.data.common.databases.userTraceRecording.NornetorCommonUserTraceRecordingDB;
import fr.telronex.nornetor.data.userTraceRecording.repositories.localdatasources.CurrentSessionDataLocalDataSource;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class WebServicesModule_ProvideUserCurrentSessionDataLocalDataSourceFactory implements Factory<CurrentSessionDataLocalDataSource> {
  public final WebServicesModule module;

  public final Provider<NornetorCommonUserTraceRecordingDB> nornetorCommonUserTraceRecordingDBProvider;

  public WebServicesModule_ProvideUserCurrentSessionDataLocalDataSourceFactory(
      WebServicesModule module,
      Provider<NornetorCommonUserTraceRecordingDB> nornetorCommonUserTraceRecordingDBProvider) {
    this.module = module;
    this.nornetorCommonUserTraceRecordingDBProvider = nornetorCommonUserTraceRecordingDBProvider;
  }

  @Override
  public CurrentSessionDataLocalDataSource get() {
    // The database provider is asked on every call and the module runs again each time; this class
    // does not hold the data source it returns.
    return provideUserCurrentSessionDataLocalDataSource(module, nornetorCommonUserTraceRecordingDBProvider.get());
  }

  /**
   * Callable directly with a database already in hand, skipping the provider.
   */
  public static CurrentSessionDataLocalDataSource provideUserCurrentSessionDataLocalDataSource(
      WebServicesModule instance, NornetorCommonUserTraceRecordingDB nornetorCommonUserTraceRecordingDB) {
    // A null from the module surfaces here as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideUserCurrentSessionDataLocalDataSource(nornetorCommonUserTraceRecordingDB));
  }
}
