/*
 * Adapts the module's provideSavedItineraryLocalDataSource method to the Factory interface, so
 * anyone asking this factory for a SavedItineraryLocalDataSource gets whatever the module returns,
 * after a null check.
 */
package fr.nornetor.injects.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.telronex.nornetor.data.savedItineraries.repositories.localdatasources.SavedItineraryLocalDataSource;

@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
public final class WebServicesModule_ProvideSavedItineraryLocalDataSourceFactory implements Factory<SavedItineraryLocalDataSource> {
  public final WebServicesModule module;

  public WebServicesModule_ProvideSavedItineraryLocalDataSourceFactory(WebServicesModule module) {
    this.module = module;
  }

  @Override
  public SavedItineraryLocalDataSource get() {
    // Nothing is cached here: each get() calls the module method again, so whether callers share
    // one instance depends on the module or on whatever wraps this factory.
    return provideSavedItineraryLocalDataSource(module);
  }

  public static SavedItineraryLocalDataSource provideSavedItineraryLocalDataSource(
      WebServicesModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSavedItineraryLocalDataSource());
  }
}
