/*
 * Sets the injectable fields of a SavedItineraryWeatherAlertCardView from three providers held
 * since construction. injectMembers calls get() on each provider at injection time, hands the bus
 * and toast manager to the base frame-layout injector's static setters, then sets the
 * weather-alert data source through this class's own static setter.
 */
package fr.nornetor.views.itinerary;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.nornetor.core.itinerary.repositories.datasources.remote.RemoteSavedItineraryWeatherAlertDataSource;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseFrameLayout_MembersInjector;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SavedItineraryWeatherAlertCardView_MembersInjector implements MembersInjector<SavedItineraryWeatherAlertCardView> {
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<RemoteSavedItineraryWeatherAlertDataSource> weatherAlertClientProvider;

  public SavedItineraryWeatherAlertCardView_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<RemoteSavedItineraryWeatherAlertDataSource> weatherAlertClientProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.weatherAlertClientProvider = weatherAlertClientProvider;
  }

  // Base-class fields are assigned before the view's own field, and each provider is queried once
  // per call, so every injected view gets its own lookup.
  @Override
  public void injectMembers(SavedItineraryWeatherAlertCardView instance) {
    BaseFrameLayout_MembersInjector.injectBus(instance, busProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    injectWeatherAlertClient(instance, weatherAlertClientProvider.get());
  }

  // Assigns the field directly, so weatherAlertClient must stay visible to this package or this
  // class no longer compiles.
  @InjectedFieldSignature("fr.nornetor.views.itinerary.SavedItineraryWeatherAlertCardView.weatherAlertClient")
  public static void injectWeatherAlertClient(SavedItineraryWeatherAlertCardView instance,
      RemoteSavedItineraryWeatherAlertDataSource weatherAlertClient) {
    instance.weatherAlertClient = weatherAlertClient;
  }
}
