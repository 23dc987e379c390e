/*
 * Fills the injected fields of a PoiCardView from seven providers. The bus and the toast manager
 * belong to BaseFrameLayout and are set through its injector helpers. The geolocation manager, the
 * two local data sources, the Picasso image loader and the preferences are written to
 * PoiCardView's own fields by the static methods below. Each provider is asked once per
 * injectMembers call, so the instance gets whatever that provider returns at that moment, shared
 * or new.
 */
package fr.nornetor.views.pois;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.pois.repositories.datasources.local.LocalPoiCategoryDataSource;
import fr.nornetor.core.pois.repositories.datasources.local.LocalPoiDataSource;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseFrameLayout_MembersInjector;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PoiCardView_MembersInjector implements MembersInjector<PoiCardView> {
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<GeoLocationManager> geoLocationManagerProvider;

  public final Provider<LocalPoiDataSource> localPoiDataSourceProvider;

  public final Provider<LocalPoiCategoryDataSource> localPoiCategoryDataSourceProvider;

  public final Provider<Picasso> imageLoaderProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  /**
   * Stores the providers only; no provider is asked for a value until injectMembers runs.
   */
  public PoiCardView_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<GeoLocationManager> geoLocationManagerProvider,
      Provider<LocalPoiDataSource> localPoiDataSourceProvider,
      Provider<LocalPoiCategoryDataSource> localPoiCategoryDataSourceProvider,
      Provider<Picasso> imageLoaderProvider,
      Provider<SharedPreferencesRepository> prefsProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.geoLocationManagerProvider = geoLocationManagerProvider;
    this.localPoiDataSourceProvider = localPoiDataSourceProvider;
    this.localPoiCategoryDataSourceProvider = localPoiCategoryDataSourceProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public void injectMembers(PoiCardView instance) {
    // The base-class fields are set first, then this class's fields in declaration order. If any
    // provider throws, the fields after it stay unset, and displayInformations or onCardClick
    // would then find null dependencies.
    BaseFrameLayout_MembersInjector.injectBus(instance, busProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    injectGeoLocationManager(instance, geoLocationManagerProvider.get());
    injectLocalPoiDataSource(instance, localPoiDataSourceProvider.get());
    injectLocalPoiCategoryDataSource(instance, localPoiCategoryDataSourceProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  /**
   * Public and static and takes the instance as a parameter, so it can be called without an
   * injector object. The annotation records the field it writes, and the same pattern holds for
   * the helpers below.
   */
  @InjectedFieldSignature("fr.nornetor.views.pois.PoiCardView.geoLocationManager")
  public static void injectGeoLocationManager(PoiCardView instance,
      GeoLocationManager geoLocationManager) {
    instance.geoLocationManager = geoLocationManager;
  }

  @InjectedFieldSignature("fr.nornetor.views.pois.PoiCardView.localPoiDataSource")
  public static void injectLocalPoiDataSource(PoiCardView instance,
      LocalPoiDataSource localPoiDataSource) {
    instance.localPoiDataSource = localPoiDataSource;
  }

  @InjectedFieldSignature("fr.nornetor.views.pois.PoiCardView.localPoiCategoryDataSource")
  public static void injectLocalPoiCategoryDataSource(PoiCardView instance,
      LocalPoiCategoryDataSource localPoiCategoryDataSource) {
    instance.localPoiCategoryDataSource = localPoiCategoryDataSource;
  }

  @InjectedFieldSignature("fr.nornetor.views.pois.PoiCardView.imageLoader")
  public static void injectImageLoader(PoiCardView instance, Picasso imageLoader) {
    // Sets the loader that displayInformations uses for the photo thumbnail.
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("fr.nornetor.views.pois.PoiCardView.prefs")
  public static void injectPrefs(PoiCardView instance, SharedPreferencesRepository prefs) {
    instance.prefs = prefs;
  }
}
