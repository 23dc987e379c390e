/*
 * Supplies the InAppUpdateManager binding by resolving a Context and a ToastManager on each get()
 * and passing both to ManagerModule.provideUpdateManager. The static helper is the only route to
 * the module here, and it throws instead of returning null.
 */
package fr.nornetor.injects.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.nornetor.core.update.InAppUpdateManager;
import fr.nornetor.core.utils.toasts.ToastManager;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ManagerModule_ProvideUpdateManagerFactory implements Factory<InAppUpdateManager> {
  public final ManagerModule module;

  public final Provider<Context> contextProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public ManagerModule_ProvideUpdateManagerFactory(ManagerModule module,
      Provider<Context> contextProvider, Provider<ToastManager> toastManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.toastManagerProvider = toastManagerProvider;
  }

  @Override
  public InAppUpdateManager get() {
    // The Context is fetched first, then the ToastManager. If the Context lookup fails, no
    // ToastManager is requested.
    return provideUpdateManager(module, contextProvider.get(), toastManagerProvider.get());
  }

  public static InAppUpdateManager provideUpdateManager(ManagerModule instance, Context context,
      ToastManager toastManager) {
    // A null from provideUpdateManager surfaces as a NullPointerException at injection time.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateManager(context, toastManager));
  }
}
