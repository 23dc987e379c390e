/*
 * Sets the injectable fields of a RideSetStepCardView from four providers kept since construction.
 * injectMembers takes one value from each provider. The bus and toast manager belong to the base
 * frame layout and are set through BaseFrameLayout_MembersInjector, while geoLocationManager and
 * prefs are written by this class's static setters.
 */
package fr.nornetor.views.rides;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseFrameLayout_MembersInjector;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class RideSetStepCardView_MembersInjector implements MembersInjector<RideSetStepCardView> {
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<GeoLocationManager> geoLocationManagerProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  public RideSetStepCardView_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<GeoLocationManager> geoLocationManagerProvider,
      Provider<SharedPreferencesRepository> prefsProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.geoLocationManagerProvider = geoLocationManagerProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public void injectMembers(RideSetStepCardView instance) {
    // Base-class fields are filled before the view's own; none of these setters reads another
    // field, so the order carries no dependency.
    BaseFrameLayout_MembersInjector.injectBus(instance, busProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    injectGeoLocationManager(instance, geoLocationManagerProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  // Plain field assignment with no null check: a null from the provider is stored as is and is
  // only hit later, when display calls into geoLocationManager.
  @InjectedFieldSignature("fr.nornetor.views.rides.RideSetStepCardView.geoLocationManager")
  public static void injectGeoLocationManager(RideSetStepCardView instance,
      GeoLocationManager geoLocationManager) {
    instance.geoLocationManager = geoLocationManager;
  }

  @InjectedFieldSignature("fr.nornetor.views.rides.RideSetStepCardView.prefs")
  public static void injectPrefs(RideSetStepCardView instance, SharedPreferencesRepository prefs) {
    instance.prefs = prefs;
  }
}
