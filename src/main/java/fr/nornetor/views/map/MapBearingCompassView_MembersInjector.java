/*
 * Fills the injectable fields of a MapBearingCompassView from three providers. injectMembers takes
 * one object from each provider. It hands the bus and toast manager to the base-layout injector
 * and writes the map view straight into the view's own field.
 */
package fr.nornetor.views.map;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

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
public final class MapBearingCompassView_MembersInjector implements MembersInjector<MapBearingCompassView> {
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<NornetorNavigationMapView> mapViewProvider;

  public MapBearingCompassView_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<NornetorNavigationMapView> mapViewProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.mapViewProvider = mapViewProvider;
  }

  @Override
  public void injectMembers(MapBearingCompassView instance) {
    // Base-class fields are set before this class's own field. Each get() runs at injection time,
    // so a provider that builds new objects yields a fresh one for every view injected.
    BaseFrameLayout_MembersInjector.injectBus(instance, busProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    injectMapView(instance, mapViewProvider.get());
  }

  // The static setter can be called on its own. It assigns the field directly, so mapView must
  // stay reachable from this package.
  @InjectedFieldSignature("fr.nornetor.views.map.MapBearingCompassView.mapView")
  public static void injectMapView(MapBearingCompassView instance,
      NornetorNavigationMapView mapView) {
    instance.mapView = mapView;
  }
}
