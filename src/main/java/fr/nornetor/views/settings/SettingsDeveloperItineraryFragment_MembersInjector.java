/*
 * Fills the injectable fields of SettingsDeveloperItineraryFragment from four providers given at
 * construction. injectMembers sets the inherited bus, toast manager and user interruption service
 * through the base preference fragment's injector, then the fragment's own prefs. The fragment
 * reads prefs and toastManager when it refreshes its summary and handles a picked server.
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
public final class SettingsDeveloperItineraryFragment_MembersInjector implements MembersInjector<SettingsDeveloperItineraryFragment> {
  // Each provider is asked once per injectMembers call; the values it returns become the
  // fragment's fields.
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<UserInterruptionService> userInterruptionServiceProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  public SettingsDeveloperItineraryFragment_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<UserInterruptionService> userInterruptionServiceProvider,
      Provider<SharedPreferencesRepository> prefsProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.userInterruptionServiceProvider = userInterruptionServiceProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public void injectMembers(SettingsDeveloperItineraryFragment instance) {
    // Inherited fields are set before prefs, so the toast manager the server picker uses is in
    // place by the time injection finishes.
    BasePreferenceFragment_MembersInjector.injectBus(instance, busProvider.get());
    BasePreferenceFragment_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    BasePreferenceFragment_MembersInjector.injectUserInterruptionService(instance, userInterruptionServiceProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  // Assigns the protected prefs field directly, which works because this class shares the
  // fragment's package; the annotation names the field.
  @InjectedFieldSignature("fr.nornetor.views.settings.SettingsDeveloperItineraryFragment.prefs")
  public static void injectPrefs(SettingsDeveloperItineraryFragment instance,
      SharedPreferencesRepository prefs) {
    instance.prefs = prefs;
  }
}
