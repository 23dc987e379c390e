/*
 * Yields an AccelerometerSensorService built by ServiceModule from a Context that the annotations
 * mark as ApplicationContext. get() reads the context provider and passes it through the static
 * method, which delegates to the module and throws on null. Nothing is cached between calls.
 */
package fr.nornetor.injects.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.telronex.nornetor.location.AccelerometerSensorService;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ServiceModule_ProvideAccelerometerSensorServiceFactory implements Factory<AccelerometerSensorService> {
  public final ServiceModule module;

  public final Provider<Context> contextProvider;

  public ServiceModule_ProvideAccelerometerSensorServiceFactory(ServiceModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AccelerometerSensorService get() {
    return provideAccelerometerSensorService(module, contextProvider.get());
  }

  public static AccelerometerSensorService provideAccelerometerSensorService(ServiceModule instance,
      Context context) {
    // checkNotNullFromProvides throws NullPointerException when the module hands back null.
    return Preconditions.checkNotNullFromProvides(instance.provideAccelerometerSensorService(context));
  }
}
