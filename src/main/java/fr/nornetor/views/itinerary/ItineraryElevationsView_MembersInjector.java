/*
 * Fills the injected fields of an ItineraryElevationsView from three providers. The bus and the
 * toast manager, declared in BaseFrameLayout, go through that class's own injector, then the
 * logger is set directly.
 */
package fr.nornetor.views.itinerary;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.nornetor.core.utils.Logs;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseFrameLayout_MembersInjector;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ItineraryElevationsView_MembersInjector implements MembersInjector<ItineraryElevationsView> {
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<Logs> loggerProvider;

  public ItineraryElevationsView_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider, Provider<Logs> loggerProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public void injectMembers(ItineraryElevationsView instance) {
    // Each injectMembers call asks every provider for a value; whether that value is shared or
    // fresh depends on the binding's scope.
    BaseFrameLayout_MembersInjector.injectBus(instance, busProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  @InjectedFieldSignature("fr.nornetor.views.itinerary.ItineraryElevationsView.logger")
  public static void injectLogger(ItineraryElevationsView instance, Logs logger) {
    instance.logger = logger;
  }
}
