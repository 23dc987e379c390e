/*
 * Supplies an EmployeeLocalDataSource from WebServicesModule.provideEmployeeLocalDataSource, which
 * needs no other dependencies, so the factory holds just the module. get() delegates to the static
 * helper, which runs the module method and throws NullPointerException if it yields null.
 */
package fr.nornetor.injects.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.telronex.nornetor.data.companies.repositories.localdatasources.EmployeeLocalDataSource;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WebServicesModule_ProvideEmployeeLocalDataSourceFactory implements Factory<EmployeeLocalDataSource> {
  public final WebServicesModule module;

  public WebServicesModule_ProvideEmployeeLocalDataSourceFactory(WebServicesModule module) {
    this.module = module;
  }

  @Override
  public EmployeeLocalDataSource get() {
    return provideEmployeeLocalDataSource(module);
  }

  // Static so the data source can be built from a module instance alone, without creating this
  // factory.
  public static EmployeeLocalDataSource provideEmployeeLocalDataSource(WebServicesModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideEmployeeLocalDataSource());
  }
}
