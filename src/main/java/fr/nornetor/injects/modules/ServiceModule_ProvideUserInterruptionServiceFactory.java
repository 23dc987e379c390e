/*
 * Supplies a UserInterruptionService built by ServiceModule.provideUserInterruptionService from
 * the Context that contextProvider returns.
 */
package fr.nornetor.injects.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.telronex.nornetor.data.userInterruption.services.UserInterruptionService;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ServiceModule_ProvideUserInterruptionServiceFactory implements Factory<UserInterruptionService> {
  public final ServiceModule module;

  public final Provider<Context> contextProvider;

  public ServiceModule_ProvideUserInterruptionServiceFactory(ServiceModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserInterruptionService get() {
    // The Context lookup and the module call both happen on every call, and the factory keeps no
    // instance.
    return provideUserInterruptionService(module, contextProvider.get());
  }

  public static UserInterruptionService provideUserInterruptionService(ServiceModule module,
      Context context) {
    // A null return is rejected with NullPointerException before it can be injected.
    return Preconditions.checkNotNullFromProvides(module.provideUserInterruptionService(context));
  }
}
