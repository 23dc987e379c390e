/*
 * Supplies the singleton-scoped GeofenceLocalDataSource from the activity-recognition database and
 * a shared exception handler. get() resolves the database provider first, then the handler, and
 * passes both, with the module, to a static helper. The helper calls the module's provide method
 * and rejects null. The factory caches nothing, so sharing one instance depends on the caller.
 */
package fr.nornetor.injects.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.telronex.nornetor.data.activityRecognition.repositories.localdatasources.GeofenceLocalDataSource;
import fr.telronex.nornetor.data.common.CommonExceptionHandler;
import fr.telronex.nornetor.data.common.databases.activityRecognition.NornetorCommonActivityRecognitionDB;

import javax.inject.Provider;

/**
 * Empty qualifier metadata: none of the dependencies is a qualified binding.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class WebServicesModule_ProvideGeofenceLocalDataSourceFactory implements Factory<GeofenceLocalDataSource> {
  public final WebServicesModule module;

  /**
   * Database handle source, resolved only inside get(). Building the factory therefore does not
   * open the database.
   */
  public final Provider<NornetorCommonActivityRecognitionDB> nornetorCommonActivityRecognitionDBProvider;

  /**
   * Handler passed to the data source, presumably for its failures; it is resolved from its own
   * binding on each call.
   */
  public final Provider<CommonExceptionHandler> commonExceptionHandlerProvider;

  public WebServicesModule_ProvideGeofenceLocalDataSourceFactory(WebServicesModule module,
      Provider<NornetorCommonActivityRecognitionDB> nornetorCommonActivityRecognitionDBProvider,
      Provider<CommonExceptionHandler> commonExceptionHandlerProvider) {
    this.module = module;
    this.nornetorCommonActivityRecognitionDBProvider = nornetorCommonActivityRecognitionDBProvider;
    this.commonExceptionHandlerProvider = commonExceptionHandlerProvider;
  }

  @Override
  public GeofenceLocalDataSource get() {
    // The database is obtained before the exception handler. A failure while getting the database
    // happens before the handler provider is consulted.
    return provideGeofenceLocalDataSource(module, nornetorCommonActivityRecognitionDBProvider.get(), commonExceptionHandlerProvider.get());
  }

  public static GeofenceLocalDataSource provideGeofenceLocalDataSource(WebServicesModule instance,
      NornetorCommonActivityRecognitionDB activityRecognitionDB,
      CommonExceptionHandler exceptionHandler) {
    // The names differ from the field names, but the order, database then handler, must match the
    // module method. A null return becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGeofenceLocalDataSource(activityRecognitionDB, exceptionHandler));
  }
}
