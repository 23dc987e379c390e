/*
 * Fills the injectable fields of a MapNavigationDemoToolsView from six Dagger providers passed to
 * the constructor. injectMembers takes one value from each provider. It hands the bus and toast
 * manager to BaseFrameLayout_MembersInjector, which sets the fields inherited from the base
 * layout. It then writes the four view-specific fields through the static setters below. The order
 * is the base fields first, then prefs, the geolocation manager, the navigation manager and the
 * navigation request manager.
 */
package fr.nornetor.views.map;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.navigation.NavigationManager;
import fr.nornetor.core.navigation.NavigationRequestManager;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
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
public final class MapNavigationDemoToolsView_MembersInjector implements MembersInjector<MapNavigationDemoToolsView> {
  // Providers are kept rather than values, so each injectMembers call asks them again through
  // get().
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  public final Provider<GeoLocationManager> geoLocationManagerProvider;

  public final Provider<NavigationManager> navigationManagerProvider;

  public final Provider<NavigationRequestManager> navigationRequestManagerProvider;

  public MapNavigationDemoToolsView_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<SharedPreferencesRepository> prefsProvider,
      Provider<GeoLocationManager> geoLocationManagerProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<NavigationRequestManager> navigationRequestManagerProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.prefsProvider = prefsProvider;
    this.geoLocationManagerProvider = geoLocationManagerProvider;
    this.navigationManagerProvider = navigationManagerProvider;
    this.navigationRequestManagerProvider = navigationRequestManagerProvider;
  }

  @Override
  public void injectMembers(MapNavigationDemoToolsView instance) {
    BaseFrameLayout_MembersInjector.injectBus(instance, busProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectGeoLocationManager(instance, geoLocationManagerProvider.get());
    injectNavigationManager(instance, navigationManagerProvider.get());
    injectNavigationRequestManager(instance, navigationRequestManagerProvider.get());
  }

  // Public and static so other code can set this one field directly, the same way injectMembers
  // uses BaseFrameLayout_MembersInjector for the base fields. The annotation string names the
  // field it writes.
  @InjectedFieldSignature("fr.nornetor.views.map.MapNavigationDemoToolsView.prefs")
  public static void injectPrefs(MapNavigationDemoToolsView instance,
      SharedPreferencesRepository prefs) {
    instance.prefs = prefs;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapNavigationDemoToolsView.geoLocationManager")
  public static void injectGeoLocationManager(MapNavigationDemoToolsView instance,
      GeoLocationManager geoLocationManager) {
    instance.geoLocationManager = geoLocationManager;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapNavigationDemoToolsView.navigationManager")
  public static void injectNavigationManager(MapNavigationDemoToolsView instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapNavigationDemoToolsView.navigationRequestManager")
  public static void injectNavigationRequestManager(MapNavigationDemoToolsView instance,
      NavigationRequestManager navigationRequestManager) {
    instance.navigationRequestManager = navigationRequestManager;
  }
}
