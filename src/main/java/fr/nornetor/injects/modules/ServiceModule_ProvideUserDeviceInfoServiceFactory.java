/*
 * Builds a NativeUserDeviceInfoService by passing a Context to
 * ServiceModule.provideUserDeviceInfoService. The Context is taken from contextProvider on each
 * get() call.
 */
package fr.nornetor.injects.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.telronex.nornetor.data.device.NativeUserDeviceInfoService;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ServiceModule_ProvideUserDeviceInfoServiceFactory implements Factory<NativeUserDeviceInfoService> {
  public final ServiceModule module;

  public final Provider<Context> contextProvider;

  public ServiceModule_ProvideUserDeviceInfoServiceFactory(ServiceModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NativeUserDeviceInfoService get() {
    // Nothing is cached, so two calls lead to two module calls.
    return provideUserDeviceInfoService(module, contextProvider.get());
  }

  public static NativeUserDeviceInfoService provideUserDeviceInfoService(ServiceModule module,
      Context context) {
    // A null from the module method becomes a NullPointerException here instead of an injected
    // null.
    return Preconditions.checkNotNullFromProvides(module.provideUserDeviceInfoService(context));
  }
}
