/*
 * Supplies a ToastManager from an ActivityContextProvider rather than from an Android Context.
 * get() resolves that provider object and passes it, with the module, to the static
 * provideToastManager, which calls the module and rejects null. The qualifier metadata is empty,
 * so this dependency carries no qualifier.
 */
package fr.nornetor.injects.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.ActivityContextProvider;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainModule_ProvideToastManagerFactory implements Factory<ToastManager> {
  public final MainModule module;

  public final Provider<ActivityContextProvider> contextProvider;

  public MainModule_ProvideToastManagerFactory(MainModule module,
      Provider<ActivityContextProvider> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ToastManager get() {
    // The argument named context is an ActivityContextProvider, not an Android Context; which
    // context it yields is decided by that object, not here.
    return provideToastManager(module, contextProvider.get());
  }

  public static ToastManager provideToastManager(MainModule instance,
      ActivityContextProvider context) {
    return Preconditions.checkNotNullFromProvides(instance.provideToastManager(context));
  }
}
