/*
 * Supplies a UserTraceLocalDataSource by giving the user-trace recording database and a
 * CommonExceptionHandler, each taken from its provider, to
 * WebServicesModule.provideUserTraceLocalDataSource. get() fetches both values and delegates to
 * the static method, which makes the module call and rejects a null result. The factory keeps no
 * built instance of its own.
 */
package fr.nornetor.injects.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.telronex.nornetor.data.common.CommonExceptionHandler;
import fr.telronex.nornetor.data.common.databases.userTraceRecording.NornetorCommonUserTraceRecordingDB;
import fr.telronex.nornetor.data.userTraceRecording.repositories.localdatasources.UserTraceLocalDataSource;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WebServicesModule_ProvideUserTraceLocalDataSourceFactory implements Factory<UserTraceLocalDataSource> {
  public final WebServicesModule module;

  public final Provider<NornetorCommonUserTraceRecordingDB> nornetorCommonUserTraceRecordingDBProvider;

  public final Provider<CommonExceptionHandler> commonExceptionHandlerProvider;

  public WebServicesModule_ProvideUserTraceLocalDataSourceFactory(WebServicesModule module,
      Provider<NornetorCommonUserTraceRecordingDB> nornetorCommonUserTraceRecordingDBProvider,
      Provider<CommonExceptionHandler> commonExceptionHandlerProvider) {
    this.module = module;
    this.nornetorCommonUserTraceRecordingDBProvider = nornetorCommonUserTraceRecordingDBProvider;
    this.commonExceptionHandlerProvider = commonExceptionHandlerProvider;
  }

  @Override
  public UserTraceLocalDataSource get() {
    // The database provider is queried before the exception handler provider, which matches the
    // parameter order of the module method.
    return provideUserTraceLocalDataSource(module, nornetorCommonUserTraceRecordingDBProvider.get(), commonExceptionHandlerProvider.get());
  }

  public static UserTraceLocalDataSource provideUserTraceLocalDataSource(WebServicesModule instance,
      NornetorCommonUserTraceRecordingDB nornetorCommonUserTraceRecordingDB,
      CommonExceptionHandler commonExceptionHandler) {
    // A null from the module method becomes a NullPointerException here, so the injected local
    // data source is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideUserTraceLocalDataSource(nornetorCommonUserTraceRecordingDB, commonExceptionHandler));
  }
}
