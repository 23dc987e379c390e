/*
 * Sets the injected fields of a ReportCreationFragment from the five providers passed to the
 * constructor. injectMembers asks each provider for a value at call time and assigns it. The bus
 * and toast manager go through BaseFragment_MembersInjector, while the image loader, map view and
 * preferences go through this class's static setters, which write the fields directly.
 */
package fr.nornetor.views.reports;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseFragment_MembersInjector;
import fr.nornetor.injects.bus.AppBus;
import fr.nornetor.views.map.NornetorMapView;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ReportCreationFragment_MembersInjector implements MembersInjector<ReportCreationFragment> {
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<Picasso> imageLoaderProvider;

  public final Provider<NornetorMapView> mapViewProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  /**
   * Providers are only stored, so no dependency is resolved until injectMembers runs.
   */
  public ReportCreationFragment_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider, Provider<Picasso> imageLoaderProvider,
      Provider<NornetorMapView> mapViewProvider, Provider<SharedPreferencesRepository> prefsProvider)
      {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.mapViewProvider = mapViewProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public void injectMembers(ReportCreationFragment instance) {
    // Base fragment fields are set first, then those declared on ReportCreationFragment; whether
    // each get returns a new or shared instance depends on how that provider is bound.
    BaseFragment_MembersInjector.injectBus(instance, busProvider.get());
    BaseFragment_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectMapView(instance, mapViewProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  @InjectedFieldSignature("fr.nornetor.views.reports.ReportCreationFragment.imageLoader")
  public static void injectImageLoader(ReportCreationFragment instance, Picasso imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("fr.nornetor.views.reports.ReportCreationFragment.mapView")
  public static void injectMapView(ReportCreationFragment instance, NornetorMapView mapView) {
    instance.mapView = mapView;
  }

  @InjectedFieldSignature("fr.nornetor.views.reports.ReportCreationFragment.prefs")
  public static void injectPrefs(ReportCreationFragment instance, SharedPreferencesRepository prefs)
      {
    instance.prefs = prefs;
  }
}
