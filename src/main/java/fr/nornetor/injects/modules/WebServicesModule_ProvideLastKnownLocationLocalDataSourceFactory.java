/*
 * Supplies a LastKnownLocationLocalDataSource built on the NornetorCommonActivityRecognitionDB.
 * get() resolves the database through its provider, then the static helper asks the module to
 * build the data source from it and fails with a NullPointerException if the module returns null.
 */
package fr.nornetor.injects.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.telronex.nornetor.data.activityRecognition.repositories.localdatasources.LastKnownLocationLocalDataSource;
import fr.telronex.nornetor.data.common.databases.activityRecognition.NornetorCommonActivityRecognitionDB;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WebServicesModule_ProvideLastKnownLocationLocalDataSourceFactory implements Factory<LastKnownLocationLocalDataSource> {
  public final WebServicesModule module;

  // Read once per get() call; the database handed to the module is whatever this provider yields
  // at that moment.
  public final Provider<NornetorCommonActivityRecognitionDB> nornetorCommonActivityRecognitionDBProvider;

  public WebServicesModule_ProvideLastKnownLocationLocalDataSourceFactory(
      WebServicesModule module,
      Provider<NornetorCommonActivityRecognitionDB> nornetorCommonActivityRecognitionDBProvider) {
    this.module = module;
    this.nornetorCommonActivityRecognitionDBProvider = nornetorCommonActivityRecognitionDBProvider;
  }

  @Override
  public LastKnownLocationLocalDataSource get() {
    return provideLastKnownLocationLocalDataSource(module, nornetorCommonActivityRecognitionDBProvider.get());
  }

  // Static so component code can build the data source straight from a module instance and a
  // database without creating this factory.
  public static LastKnownLocationLocalDataSource provideLastKnownLocationLocalDataSource(
      WebServicesModule instance, NornetorCommonActivityRecognitionDB db) {
    return Preconditions.checkNotNullFromProvides(instance.provideLastKnownLocationLocalDataSource(db));
  }
}
