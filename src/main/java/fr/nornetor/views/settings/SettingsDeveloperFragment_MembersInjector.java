/*
 * Fills the injectable fields of SettingsDeveloperFragment from four providers given at
 * construction. injectMembers first sets the bus, toast manager and user interruption service
 * through the base preference fragment's injector, then sets the fragment's own prefs. Inherited
 * fields are therefore in place before the subclass field.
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
public final class SettingsDeveloperFragment_MembersInjector implements MembersInjector<SettingsDeveloperFragment> {
  // Providers are stored instead of values, so every injectMembers call asks each provider again
  // with get() at injection time.
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<UserInterruptionService> userInterruptionServiceProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  public SettingsDeveloperFragment_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<UserInterruptionService> userInterruptionServiceProvider,
      Provider<SharedPreferencesRepository> prefsProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.userInterruptionServiceProvider = userInterruptionServiceProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public void injectMembers(SettingsDeveloperFragment instance) {
    // The three base-class fields come first, set through the base preference fragment's static
    // setters rather than through code in this class.
    BasePreferenceFragment_MembersInjector.injectBus(instance, busProvider.get());
    BasePreferenceFragment_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    BasePreferenceFragment_MembersInjector.injectUserInterruptionService(instance, userInterruptionServiceProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  // Assigns the field directly, so prefs must stay visible to this package; the annotation records
  // the exact field this setter fills.
  @InjectedFieldSignature("fr.nornetor.views.settings.SettingsDeveloperFragment.prefs")
  public static void injectPrefs(SettingsDeveloperFragment instance,
      SharedPreferencesRepository prefs) {
    instance.prefs = prefs;
  }
}
