/*
 * Turns the module's user local data source method into a Factory: get() takes a
 * NornetorCommonUserDB from the injected provider, hands it to the module, and returns the result
 * once it has passed a null check.
 */
package fr.nornetor.injects.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.telronex.nornetor.data.common.databases.user.NornetorCommonUserDB;
import fr.telronex.nornetor.data.user.repositories.localdatasources.UserLocalDataSource;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
public final class WebServicesModule_ProvideUserLocalDataSourceFactory implements Factory<UserLocalDataSource> {
  public final WebServicesModule module;

  public final Provider<NornetorCommonUserDB> nornetorCommonUserDBProvider;

  public WebServicesModule_ProvideUserLocalDataSourceFactory(WebServicesModule module,
      Provider<NornetorCommonUserDB> nornetorCommonUserDBProvider) {
    this.module = module;
    this.nornetorCommonUserDBProvider = nornetorCommonUserDBProvider;
  }

  @Override
  public UserLocalDataSource get() {
    // The database is fetched before the module method runs, so if the database provider throws,
    // the exception surfaces here and the module method is never reached.
    return provideUserLocalDataSource(module, nornetorCommonUserDBProvider.get());
  }

  public static UserLocalDataSource provideUserLocalDataSource(WebServicesModule instance,
      NornetorCommonUserDB database) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserLocalDataSource(database));
  }
}
