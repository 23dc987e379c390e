/*
 * Dagger member injector for SlideUpRideHeaderView. It holds one provider per dependency, and
 * injectMembers takes one instance from each and writes it into the view. The bus and toast
 * manager go through the base layout's injector; the other four go through this class's static
 * per-field setters.
 */
package fr.nornetor.views.map.slideupviews;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.rides.repositories.datasources.local.LocalRideSetDataSource;
import fr.nornetor.core.rides.repositories.datasources.local.LocalRideThemeDataSource;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseConstraintLayout_MembersInjector;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SlideUpRideHeaderView_MembersInjector implements MembersInjector<SlideUpRideHeaderView> {
  // The bus and toast manager providers feed fields declared on the base layout; the remaining
  // four feed this view's own @Inject fields.
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<GeoLocationManager> geoLocationManagerProvider;

  public final Provider<LocalRideSetDataSource> localRideSetDataSourceProvider;

  public final Provider<LocalRideThemeDataSource> localRideThemeDataSourceProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  public SlideUpRideHeaderView_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<GeoLocationManager> geoLocationManagerProvider,
      Provider<LocalRideSetDataSource> localRideSetDataSourceProvider,
      Provider<LocalRideThemeDataSource> localRideThemeDataSourceProvider,
      Provider<SharedPreferencesRepository> prefsProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.geoLocationManagerProvider = geoLocationManagerProvider;
    this.localRideSetDataSourceProvider = localRideSetDataSourceProvider;
    this.localRideThemeDataSourceProvider = localRideThemeDataSourceProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public void injectMembers(SlideUpRideHeaderView instance) {
    // Base-class fields are filled before subclass fields. Each provider is asked once per call,
    // so the binding's scope decides whether instances are shared.
    BaseConstraintLayout_MembersInjector.injectBus(instance, busProvider.get());
    BaseConstraintLayout_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    injectGeoLocationManager(instance, geoLocationManagerProvider.get());
    injectLocalRideSetDataSource(instance, localRideSetDataSourceProvider.get());
    injectLocalRideThemeDataSource(instance, localRideThemeDataSourceProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  // Each static setter writes one protected field directly, which works because this class shares
  // the view's package; the annotation records the target field's full name.
  @InjectedFieldSignature("fr.nornetor.views.map.slideupviews.SlideUpRideHeaderView.geoLocationManager")
  public static void injectGeoLocationManager(SlideUpRideHeaderView instance,
      GeoLocationManager geoLocationManager) {
    instance.geoLocationManager = geoLocationManager;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.slideupviews.SlideUpRideHeaderView.localRideSetDataSource")
  public static void injectLocalRideSetDataSource(SlideUpRideHeaderView instance,
      LocalRideSetDataSource localRideSetDataSource) {
    instance.localRideSetDataSource = localRideSetDataSource;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.slideupviews.SlideUpRideHeaderView.localRideThemeDataSource")
  public static void injectLocalRideThemeDataSource(SlideUpRideHeaderView instance,
      LocalRideThemeDataSource localRideThemeDataSource) {
    instance.localRideThemeDataSource = localRideThemeDataSource;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.slideupviews.SlideUpRideHeaderView.prefs")
  public static void injectPrefs(SlideUpRideHeaderView instance,
      SharedPreferencesRepository prefs) {
    instance.prefs = prefs;
  }
}
