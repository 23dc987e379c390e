/*
 * Supplies a CommunityGroupNewsRepository for dependency injection by combining four dependencies:
 * remote community news, employees, user community groups and local news storage. They are passed
 * to RepositoryModule.provideCommunityGroupNewsRepository. The constructor only keeps providers.
 * get() resolves all four in parameter order, and the static helper invokes the module and rejects
 * a null result.
 */
package fr.nornetor.injects.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.telronex.nornetor.data.community.repositories.CommunityGroupNewsRepository;
import fr.telronex.nornetor.data.community.repositories.UserCommunityGroupRepository;
import fr.telronex.nornetor.data.community.repositories.localdatasources.NewsLocalDataSource;
import fr.telronex.nornetor.data.community.repositories.remotedatasources.CommunityNewsRemoteDataSource;
import fr.telronex.nornetor.data.companies.repositories.EmployeeRepository;

import javax.inject.Provider;

/**
 * Records Singleton scope with no qualifier. get() rebuilds through the module on every call, so
 * one shared instance depends on whatever holds this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideCommunityGroupNewsRepositoryFactory implements Factory<CommunityGroupNewsRepository> {
  /**
   * Module whose instance method builds the repository, so it must be stored alongside the
   * providers.
   */
  public final RepositoryModule module;

  public final Provider<CommunityNewsRemoteDataSource> communityNewsRemoteDataSourceProvider;

  public final Provider<EmployeeRepository> employeeRepositoryProvider;

  public final Provider<UserCommunityGroupRepository> userCommunityGroupRepositoryProvider;

  public final Provider<NewsLocalDataSource> newsLocalDataSourceProvider;

  /**
   * Stores the providers without querying them, so none of the four dependencies is created while
   * the factory is built.
   */
  public RepositoryModule_ProvideCommunityGroupNewsRepositoryFactory(RepositoryModule module,
      Provider<CommunityNewsRemoteDataSource> communityNewsRemoteDataSourceProvider,
      Provider<EmployeeRepository> employeeRepositoryProvider,
      Provider<UserCommunityGroupRepository> userCommunityGroupRepositoryProvider,
      Provider<NewsLocalDataSource> newsLocalDataSourceProvider) {
    this.module = module;
    this.communityNewsRemoteDataSourceProvider = communityNewsRemoteDataSourceProvider;
    this.employeeRepositoryProvider = employeeRepositoryProvider;
    this.userCommunityGroupRepositoryProvider = userCommunityGroupRepositoryProvider;
    this.newsLocalDataSourceProvider = newsLocalDataSourceProvider;
  }

  @Override
  public CommunityGroupNewsRepository get() {
    // Resolves the remote news source first and the local news source last. A failure in any
    // provider stops the later ones and skips the module call entirely.
    return provideCommunityGroupNewsRepository(module, communityNewsRemoteDataSourceProvider.get(), employeeRepositoryProvider.get(), userCommunityGroupRepositoryProvider.get(), newsLocalDataSourceProvider.get());
  }

  public static CommunityGroupNewsRepository provideCommunityGroupNewsRepository(
      RepositoryModule instance, CommunityNewsRemoteDataSource communityNewsRemoteDataSource,
      EmployeeRepository employeeRepository,
      UserCommunityGroupRepository userCommunityGroupRepository,
      NewsLocalDataSource newsLocalDataSource) {
    // Throws a NullPointerException if the module returns null, so the repository handed to
    // injection sites is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideCommunityGroupNewsRepository(communityNewsRemoteDataSource, employeeRepository, userCommunityGroupRepository, newsLocalDataSource));
  }
}
