/*
 * Yields the RotationSensorManager binding by combining a Context, a Logs instance and a
 * KalmanLocationService through ManagerModule.provideRotationSensorManager. The three dependencies
 * are fetched only when get() runs, then passed in the same order to the static helper, which
 * refuses a null result.
 */
package fr.nornetor.injects.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.nornetor.core.geolocation.RotationSensorManager;
import fr.nornetor.core.utils.Logs;
import fr.telronex.nornetor.kalman.KalmanLocationService;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ManagerModule_ProvideRotationSensorManagerFactory implements Factory<RotationSensorManager> {
  public final ManagerModule module;

  public final Provider<Context> contextProvider;

  /**
   * Logging dependency passed straight to the module; this class never writes logs itself.
   */
  public final Provider<Logs> loggerProvider;

  public final Provider<KalmanLocationService> kalmanLocationServiceProvider;

  public ManagerModule_ProvideRotationSensorManagerFactory(ManagerModule module,
      Provider<Context> contextProvider, Provider<Logs> loggerProvider,
      Provider<KalmanLocationService> kalmanLocationServiceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
    this.kalmanLocationServiceProvider = kalmanLocationServiceProvider;
  }

  @Override
  public RotationSensorManager get() {
    // The lookups run in argument order. The Kalman service is resolved last, so a failure earlier
    // leaves it unrequested.
    return provideRotationSensorManager(module, contextProvider.get(), loggerProvider.get(), kalmanLocationServiceProvider.get());
  }

  public static RotationSensorManager provideRotationSensorManager(ManagerModule instance,
      Context context, Logs logs, KalmanLocationService kalmanLocationService) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideRotationSensorManager(context, logs, kalmanLocationService));
  }
}
