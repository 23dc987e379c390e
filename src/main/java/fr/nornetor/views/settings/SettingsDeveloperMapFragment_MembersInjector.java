/*
 * Fills the injected fields of SettingsDeveloperMapFragment from five providers. injectMembers
 * first sets the three fields declared on the base preference fragment (bus, toast manager,
 * user-interruption service) through that class's injector. It then sets prefs and mapView through
 * the static helpers here. Each injection calls get() on every provider, so the providers' own
 * scoping decides whether instances are shared.
 */
package fr.nornetor.views.settings;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BasePreferenceFragment_MembersInjector;
import fr.nornetor.injects.bus.AppBus;
import fr.nornetor.views.map.NornetorNavigationMapView;
import fr.telronex.nornetor.data.userInterruption.services.UserInterruptionService;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SettingsDeveloperMapFragment_MembersInjector implements MembersInjector<SettingsDeveloperMapFragment> {
  // The first three providers feed fields inherited from the base fragment, not ones declared on
  // this class.
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<UserInterruptionService> userInterruptionServiceProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  public final Provider<NornetorNavigationMapView> mapViewProvider;

  public SettingsDeveloperMapFragment_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<UserInterruptionService> userInterruptionServiceProvider,
      Provider<SharedPreferencesRepository> prefsProvider,
      Provider<NornetorNavigationMapView> mapViewProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.userInterruptionServiceProvider = userInterruptionServiceProvider;
    this.prefsProvider = prefsProvider;
    this.mapViewProvider = mapViewProvider;
  }

  @Override
  public void injectMembers(SettingsDeveloperMapFragment instance) {
    // Base-class fields are set first, then this class's own.
    BasePreferenceFragment_MembersInjector.injectBus(instance, busProvider.get());
    BasePreferenceFragment_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    BasePreferenceFragment_MembersInjector.injectUserInterruptionService(instance, userInterruptionServiceProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectMapView(instance, mapViewProvider.get());
  }

  // Assigns the protected field directly, which works because this class shares the fragment's
  // package.
  @InjectedFieldSignature("fr.nornetor.views.settings.SettingsDeveloperMapFragment.prefs")
  public static void injectPrefs(SettingsDeveloperMapFragment instance,
      SharedPreferencesRepository prefs) {
    instance.prefs = prefs;
  }

  @InjectedFieldSignature("fr.nornetor.views.settings.SettingsDeveloperMapFragment.mapView")
  public static void injectMapView(SettingsDeveloperMapFragment instance,
      NornetorNavigationMapView mapView) {
    instance.mapView = mapView;
  }
}
