/*
 * Supplies the singleton-scoped CommunityGroupChallengeUserProgressLocalDataSource binding with no
 * dependencies of its own. get() forwards the held module to the static helper, which calls the
 * module's provide method and rejects a null result.
 */
package fr.nornetor.injects.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.telronex.nornetor.data.community.repositories.localdatasources.CommunityGroupChallengeUserProgressLocalDataSource;

/**
 * The scope is recorded only as metadata. This class caches nothing, so each get() asks the module
 * for a value again.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class WebServicesModule_ProvideCommunityGroupChallengeUserProgressLocalDataSourceFactory implements Factory<CommunityGroupChallengeUserProgressLocalDataSource> {
  /**
   * Module whose provide method builds every value handed out. It is fixed at construction.
   */
  public final WebServicesModule module;

  public WebServicesModule_ProvideCommunityGroupChallengeUserProgressLocalDataSourceFactory(
      WebServicesModule module) {
    this.module = module;
  }

  @Override
  public CommunityGroupChallengeUserProgressLocalDataSource get() {
    return provideCommunityGroupChallengeUserProgressLocalDataSource(module);
  }

  /**
   * Static, so the module method can be called without a factory instance.
   * checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
   * never reaches an injection site.
   */
  public static CommunityGroupChallengeUserProgressLocalDataSource provideCommunityGroupChallengeUserProgressLocalDataSource(
      WebServicesModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCommunityGroupChallengeUserProgressLocalDataSource());
  }
}
