/*
 * Obtains a PermissionService from ServiceModule.providePermissionService, giving it the
 * AndroidNativePermissionService taken from its provider.
 */
package fr.nornetor.injects.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.nornetor.core.permissions.AndroidNativePermissionService;
import fr.telronex.nornetor.permissions.PermissionService;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ServiceModule_ProvidePermissionServiceFactory implements Factory<PermissionService> {
  public final ServiceModule module;

  /**
   * This provider is resolved only inside get(), not when the factory is created.
   */
  public final Provider<AndroidNativePermissionService> nativePermissionServiceProvider;

  public ServiceModule_ProvidePermissionServiceFactory(ServiceModule module,
      Provider<AndroidNativePermissionService> nativePermissionServiceProvider) {
    this.module = module;
    this.nativePermissionServiceProvider = nativePermissionServiceProvider;
  }

  @Override
  public PermissionService get() {
    // Each call repeats the lookup and the module call. The Singleton scope recorded on the class
    // is applied outside this class.
    return providePermissionService(module, nativePermissionServiceProvider.get());
  }

  public static PermissionService providePermissionService(ServiceModule module,
      AndroidNativePermissionService nativePermissionService) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // never receive a null PermissionService.
    return Preconditions.checkNotNullFromProvides(module.providePermissionService(nativePermissionService));
  }
}
