/*
 * Sets the bus and toastManager fields on a BaseConstraintLayout. The two providers are stored at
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
public final class BaseConstraintLayout_MembersInjector implements MembersInjector<BaseConstraintLayout> {
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  // Only stores the providers; no instance is requested here.
  public BaseConstraintLayout_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
  }

  @Override
  public void injectMembers(BaseConstraintLayout instance) {
    injectBus(instance, busProvider.get());
    injectToastManager(instance, toastManagerProvider.get());
  }

  // Writes the protected field directly, which works because this class is in the same package; it
  // can be called alone to set just the bus.
  @InjectedFieldSignature("fr.nornetor.injects.base.BaseConstraintLayout.bus")
  public static void injectBus(BaseConstraintLayout instance, AppBus bus) {
    instance.bus = bus;
  }

  @InjectedFieldSignature("fr.nornetor.injects.base.BaseConstraintLayout.toastManager")
  public static void injectToastManager(BaseConstraintLayout instance, ToastManager toastManager) {
    instance.toastManager = toastManager;
  }
}
