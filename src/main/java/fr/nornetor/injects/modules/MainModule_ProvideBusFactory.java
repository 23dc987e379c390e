/*
 * Dagger factory for the AppBus: get() resolves the Logs provider and passes it with MainModule to
 * the static provideBus, which calls MainModule.provideBus and throws NullPointerException if that
 * returns null.
 */
package fr.nornetor.injects.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.nornetor.core.utils.Logs;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainModule_ProvideBusFactory implements Factory<AppBus> {
  public final MainModule module;

  public final Provider<Logs> loggerProvider;

  public MainModule_ProvideBusFactory(MainModule module, Provider<Logs> loggerProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public AppBus get() {
    // No instance is kept here; each call goes back to the module.
    return provideBus(module, loggerProvider.get());
  }

  public static AppBus provideBus(MainModule module, Logs logger) {
    return Preconditions.checkNotNullFromProvides(module.provideBus(logger));
  }
}
