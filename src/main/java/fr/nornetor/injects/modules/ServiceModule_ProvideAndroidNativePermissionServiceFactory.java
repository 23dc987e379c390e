/*
 * Creates an AndroidNativePermissionService from the application Context alone. get() reads the
 * context provider, and the static method passes the context to ServiceModule and throws if the
 * module returns null.
 */
package fr.nornetor.injects.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.nornetor.core.permissions.AndroidNativePermissionService;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ServiceModule_ProvideAndroidNativePermissionServiceFactory implements Factory<AndroidNativePermissionService> {
  public final ServiceModule module;

  public final Provider<Context> contextProvider;

  public ServiceModule_ProvideAndroidNativePermissionServiceFactory(ServiceModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AndroidNativePermissionService get() {
    // The context is resolved on every call, not at construction, because only its provider is
    // stored.
    return provideAndroidNativePermissionService(module, contextProvider.get());
  }

  public static AndroidNativePermissionService provideAndroidNativePermissionService(
      ServiceModule instance, Context context) {
    // A null from the module surfaces immediately as NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAndroidNativePermissionService(context));
  }
}
