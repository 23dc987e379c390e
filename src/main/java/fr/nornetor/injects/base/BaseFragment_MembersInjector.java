/*
 * Sets the bus and toastManager fields on a BaseFragment. The two providers are stored at
 * construction and not queried until injectMembers runs. injectMembers asks each provider for an
 * instance and passes it to the matching static setter, bus first and then toastManager. The
 * fragment reads both fields from onCreate on, so this must run before then.
 */
package fr.nornetor.injects.base;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public BaseFragment_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    // Calls get once per injection; whether fragments share one bus or toast manager depends on
    // how each provider is scoped.
    injectBus(instance, busProvider.get());
    injectToastManager(instance, toastManagerProvider.get());
  }

  // Writes the protected field directly because this class is in the same package; it can be
  // called alone.
  @InjectedFieldSignature("fr.nornetor.injects.base.BaseFragment.bus")
  public static void injectBus(BaseFragment instance, AppBus bus) {
    instance.bus = bus;
  }

  @InjectedFieldSignature("fr.nornetor.injects.base.BaseFragment.toastManager")
  public static void injectToastManager(BaseFragment instance, ToastManager toastManager) {
    instance.toastManager = toastManager;
  }
}
