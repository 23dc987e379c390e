/*
 * Sets the bus and toastManager fields on a BaseFrameLayout. The two providers are stored at
 * construction and not queried until injectMembers runs. injectMembers asks each provider for an
 * instance and hands it to the matching static setter, bus first and then toastManager.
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
public final class BaseFrameLayout_MembersInjector implements MembersInjector<BaseFrameLayout> {
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  // Only stores the providers; no instance is requested here.
  public BaseFrameLayout_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
  }

  @Override
  public void injectMembers(BaseFrameLayout instance) {
    injectBus(instance, busProvider.get());
    injectToastManager(instance, toastManagerProvider.get());
  }

  // Writes the protected field directly, which works because this class is in the same package; it
  // can be called alone to set just the bus.
  @InjectedFieldSignature("fr.nornetor.injects.base.BaseFrameLayout.bus")
  public static void injectBus(BaseFrameLayout instance, AppBus bus) {
    instance.bus = bus;
  }

  @InjectedFieldSignature("fr.nornetor.injects.base.BaseFrameLayout.toastManager")
  public static void injectToastManager(BaseFrameLayout instance, ToastManager toastManager) {
    instance.toastManager = toastManager;
  }
}
