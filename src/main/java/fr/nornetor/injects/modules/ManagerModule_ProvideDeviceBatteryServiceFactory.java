/*
 * Supplies a DeviceBatteryService by passing the ApplicationContext-qualified Context from its
 * provider to ManagerModule.provideDeviceBatteryService. The static helper rejects a null result,
 * and no instance is kept in this class.
 */
package fr.nornetor.injects.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.telronex.nornetor.battery.DeviceBatteryService;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ManagerModule_ProvideDeviceBatteryServiceFactory implements Factory<DeviceBatteryService> {
  public final ManagerModule module;

  public final Provider<Context> contextProvider;

  public ManagerModule_ProvideDeviceBatteryServiceFactory(ManagerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceBatteryService get() {
    // The Context is fetched on every call; this factory itself does not reuse a previous service.
    return provideDeviceBatteryService(module, contextProvider.get());
  }

  public static DeviceBatteryService provideDeviceBatteryService(ManagerModule instance,
      Context context) {
    // A null from the module method is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceBatteryService(context));
  }
}
