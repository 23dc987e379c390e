/*
 * Supplies an EmployeeRepository to the dependency graph by handing an EmployeeRemoteDataSource to
 * RepositoryModule.provideEmployeeRepository. get() resolves the data source from its provider on
 * each call and delegates to the static method, which can also be called directly with a data
 * source already in hand. The Singleton scope is only recorded as metadata here, because this
 * class keeps no cached instance.
 */
package fr.nornetor.injects.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.telronex.nornetor.data.companies.repositories.EmployeeRepository;
import fr.telronex.nornetor.data.companies.repositories.remotedatasources.EmployeeRemoteDataSource;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvideEmployeeRepositoryFactory implements Factory<EmployeeRepository> {
  public final RepositoryModule module;

  public final Provider<EmployeeRemoteDataSource> employeeRemoteDataSourceProvider;

  public RepositoryModule_ProvideEmployeeRepositoryFactory(RepositoryModule module,
      Provider<EmployeeRemoteDataSource> employeeRemoteDataSourceProvider) {
    this.module = module;
    this.employeeRemoteDataSourceProvider = employeeRemoteDataSourceProvider;
  }

  @Override
  public EmployeeRepository get() {
    return provideEmployeeRepository(module, employeeRemoteDataSourceProvider.get());
  }

  public static EmployeeRepository provideEmployeeRepository(RepositoryModule instance,
      EmployeeRemoteDataSource employeeRemoteDataSource) {
    // Throws NullPointerException if the module method returns null, so a null repository never
    // enters the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideEmployeeRepository(employeeRemoteDataSource));
  }
}
