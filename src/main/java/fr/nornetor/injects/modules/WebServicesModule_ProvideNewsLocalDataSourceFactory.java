/*
 * Supplies a NewsLocalDataSource from WebServicesModule.provideNewsLocalDataSource, which takes no
 * dependencies, so only the module is stored. get() delegates to the static helper, which calls
 * the module method and throws NullPointerException if it returns null.
 */
package fr.nornetor.injects.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.telronex.nornetor.data.community.repositories.localdatasources.NewsLocalDataSource;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WebServicesModule_ProvideNewsLocalDataSourceFactory implements Factory<NewsLocalDataSource> {
  public final WebServicesModule module;

  public WebServicesModule_ProvideNewsLocalDataSourceFactory(WebServicesModule module) {
    this.module = module;
  }

  @Override
  public NewsLocalDataSource get() {
    // Each call builds a new data source; the Singleton scope recorded on the class is not
    // enforced here.
    return provideNewsLocalDataSource(module);
  }

  public static NewsLocalDataSource provideNewsLocalDataSource(WebServicesModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideNewsLocalDataSource());
  }
}
