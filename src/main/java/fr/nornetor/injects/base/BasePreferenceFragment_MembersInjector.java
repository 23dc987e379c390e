/*
 * Sets the bus, toastManager and userInterruptionService fields on a BasePreferenceFragment. The
 * three providers are stored at construction and not queried until injectMembers runs.
 * injectMembers asks each provider for one instance and passes it to the matching static setter in
 * a fixed order: bus, then toastManager, then userInterruptionService. The fragment uses all three
 * in onCreate, so injection has to finish before then. Each static setter writes one field
 * directly and can be called alone to set just that field.
 */
package fr.nornetor.injects.base;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.bus.AppBus;
import fr.telronex.nornetor.data.userInterruption.services.UserInterruptionService;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BasePreferenceFragment_MembersInjector implements MembersInjector<BasePreferenceFragment> {
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<UserInterruptionService> userInterruptionServiceProvider;

  // Only stores the providers; nothing is requested until injectMembers.
  public BasePreferenceFragment_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<UserInterruptionService> userInterruptionServiceProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.userInterruptionServiceProvider = userInterruptionServiceProvider;
  }

  @Override
  public void injectMembers(BasePreferenceFragment instance) {
    // Calls get once per field per injection; whether fragments share these instances depends on
    // how each provider is scoped.
    injectBus(instance, busProvider.get());
    injectToastManager(instance, toastManagerProvider.get());
    injectUserInterruptionService(instance, userInterruptionServiceProvider.get());
  }

  @InjectedFieldSignature("fr.nornetor.injects.base.BasePreferenceFragment.bus")
  public static void injectBus(BasePreferenceFragment instance, AppBus bus) {
    instance.bus = bus;
  }

  @InjectedFieldSignature("fr.nornetor.injects.base.BasePreferenceFragment.toastManager")
  public static void injectToastManager(BasePreferenceFragment instance, ToastManager toastManager) {
    instance.toastManager = toastManager;
  }

  // The same service instance is used for entering and for leaving do-not-disturb mode, because
  // the fragment reads this one field in both onCreate and onDestroy.
  @InjectedFieldSignature("fr.nornetor.injects.base.BasePreferenceFragment.userInterruptionService")
  public static void injectUserInterruptionService(BasePreferenceFragment instance,
      UserInterruptionService userInterruptionService) {
    instance.userInterruptionService = userInterruptionService;
  }
}
