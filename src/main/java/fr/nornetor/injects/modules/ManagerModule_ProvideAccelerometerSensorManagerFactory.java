/*
 * Turns the module's accelerometer provider method into a Dagger Factory. The constructor keeps
 * the module and one Provider per dependency. get() resolves each Provider at call time and hands
 * the values to the static helper. The helper calls provideAccelerometerSensorManager on the
 * module and rejects a null result.
 */
package fr.nornetor.injects.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.nornetor.core.geolocation.AccelerometerSensorManager;
import fr.nornetor.core.utils.Logs;
import fr.telronex.nornetor.kalman.KalmanLocationService;

import javax.inject.Provider;

/**
 * Scope and qualifier are recorded only as metadata. The class holds no instance, so each get()
 * calls the module again, and Singleton caching has to come from whatever wraps this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ManagerModule_ProvideAccelerometerSensorManagerFactory implements Factory<AccelerometerSensorManager> {
  public final ManagerModule module;

  public final Provider<Context> contextProvider;

  /**
   * Supplies the Logs argument, passed as the provider method's logs parameter.
   */
  public final Provider<Logs> loggerProvider;

  public final Provider<KalmanLocationService> kalmanLocationServiceProvider;

  public ManagerModule_ProvideAccelerometerSensorManagerFactory(ManagerModule module,
      Provider<Context> contextProvider, Provider<Logs> loggerProvider,
      Provider<KalmanLocationService> kalmanLocationServiceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
    this.kalmanLocationServiceProvider = kalmanLocationServiceProvider;
  }

  /**
   * Dependencies are fetched lazily: no Provider is asked for its value until get() runs.
   */
  @Override
  public AccelerometerSensorManager get() {
    return provideAccelerometerSensorManager(module, contextProvider.get(), loggerProvider.get(), kalmanLocationServiceProvider.get());
  }

  public static AccelerometerSensorManager provideAccelerometerSensorManager(ManagerModule instance,
      Context context, Logs logger, KalmanLocationService kalmanLocationService) {
    // checkNotNullFromProvides throws NullPointerException if the @Provides method returned null,
    // so callers never receive a null manager.
    return Preconditions.checkNotNullFromProvides(instance.provideAccelerometerSensorManager(context, logger, kalmanLocationService));
  }
}
