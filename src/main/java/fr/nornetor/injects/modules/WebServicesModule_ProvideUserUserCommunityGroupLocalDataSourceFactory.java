/*
 * Supplies a UserCommunityGroupLocalDataSource by calling
 * WebServicesModule.provideUserUserCommunityGroupLocalDataSource, which takes no dependencies, so
 * the factory holds only the module instance. Each get() calls the module method again and
 * null-checks the result through the static method.
 */
package fr.nornetor.injects.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.telronex.nornetor.data.community.repositories.localdatasources.UserCommunityGroupLocalDataSource;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WebServicesModule_ProvideUserUserCommunityGroupLocalDataSourceFactory implements Factory<UserCommunityGroupLocalDataSource> {
  public final WebServicesModule module;

  public WebServicesModule_ProvideUserUserCommunityGroupLocalDataSourceFactory(
      WebServicesModule module) {
    this.module = module;
  }

  @Override
  public UserCommunityGroupLocalDataSource get() {
    // There are no providers to resolve. A null from the module fails with a NullPointerException
    // inside the static call.
    return provideUserUserCommunityGroupLocalDataSource(module);
  }

  public static UserCommunityGroupLocalDataSource provideUserUserCommunityGroupLocalDataSource(
      WebServicesModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserUserCommunityGroupLocalDataSource());
  }
}
