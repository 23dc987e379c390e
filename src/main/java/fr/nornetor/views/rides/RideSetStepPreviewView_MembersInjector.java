/*
 * Fills the injectable fields of a RideSetStepPreviewView from four providers. The constructor
 * only stores the providers, so nothing is resolved until injectMembers runs. injectMembers calls
 * get() on each provider in turn and passes the bus and toast manager to the
 * BaseFrameLayout_MembersInjector helpers for the inherited fields. It then sets the geolocation
 * manager and preferences through the two static methods here, which can also set a single field
 * on their own.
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
public final class RideSetStepPreviewView_MembersInjector implements MembersInjector<RideSetStepPreviewView> {
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<GeoLocationManager> geoLocationManagerProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  public RideSetStepPreviewView_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<GeoLocationManager> geoLocationManagerProvider,
      Provider<SharedPreferencesRepository> prefsProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.geoLocationManagerProvider = geoLocationManagerProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public void injectMembers(RideSetStepPreviewView instance) {
    // Inherited fields are set first, then the view's own; if any get() throws, the fields after
    // it stay unset.
    BaseFrameLayout_MembersInjector.injectBus(instance, busProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    injectGeoLocationManager(instance, geoLocationManagerProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  @InjectedFieldSignature("fr.nornetor.views.rides.RideSetStepPreviewView.geoLocationManager")
  public static void injectGeoLocationManager(RideSetStepPreviewView instance,
      GeoLocationManager geoLocationManager) {
    // This is a direct field write, so geoLocationManager and prefs on the view must stay
    // accessible from this package.
    instance.geoLocationManager = geoLocationManager;
  }

  @InjectedFieldSignature("fr.nornetor.views.rides.RideSetStepPreviewView.prefs")
  public static void injectPrefs(RideSetStepPreviewView instance,
      SharedPreferencesRepository prefs) {
    instance.prefs = prefs;
  }
}
