/*
 * Fills the injected fields of a MapNavigationSpeedView from three providers. Each injectMembers
 * call invokes get() once on every provider. It writes bus and toastManager through
 * BaseFrameLayout_MembersInjector, because those fields are declared in the base class. It then
 * sets locationManager through the static helper below.
 */
package fr.nornetor.views.map;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.nornetor.core.geolocation.GeoLocationManager;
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
    "KotlinInternalInJava"
})
public final class MapNavigationSpeedView_MembersInjector implements MembersInjector<MapNavigationSpeedView> {
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<GeoLocationManager> locationManagerProvider;

  public MapNavigationSpeedView_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<GeoLocationManager> locationManagerProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.locationManagerProvider = locationManagerProvider;
  }

  @Override
  public void injectMembers(MapNavigationSpeedView instance) {
    // Base-class fields are assigned first, then the view's own field.
    BaseFrameLayout_MembersInjector.injectBus(instance, busProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    injectLocationManager(instance, locationManagerProvider.get());
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapNavigationSpeedView.locationManager")
  public static void injectLocationManager(MapNavigationSpeedView instance,
      GeoLocationManager locationManager) {
    // Assigns the protected field directly, which works because this class is in the view's
    // package; the annotation above records the field's fully qualified name.
    instance.locationManager = locationManager;
  }
}
