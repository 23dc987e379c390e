/*
 * Supplies a KalmanLocationService through ServiceModule.provideKalmanLocationService. That method
 * takes no inputs, so the factory holds only the module.
 */
package fr.nornetor.injects.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.telronex.nornetor.kalman.KalmanLocationService;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ServiceModule_ProvideKalmanLocationServiceFactory implements Factory<KalmanLocationService> {
  public final ServiceModule module;

  public ServiceModule_ProvideKalmanLocationServiceFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public KalmanLocationService get() {
    // Nothing is cached, so each call asks the module again. A null result raises
    // NullPointerException in the static helper.
    return provideKalmanLocationService(module);
  }

  public static KalmanLocationService provideKalmanLocationService(ServiceModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideKalmanLocationService());
  }
}
