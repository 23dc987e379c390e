/*
 * Injects a MapNavigationFullscreenSwitchView. The bus and toast manager inherited from the base
 * layout go through BaseFrameLayout_MembersInjector, and then injectPrefs sets prefs. Each
 * provider is asked for a value once per injectMembers call.
 */
package fr.nornetor.views.map;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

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
public final class MapNavigationFullscreenSwitchView_MembersInjector implements MembersInjector<MapNavigationFullscreenSwitchView> {
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  public MapNavigationFullscreenSwitchView_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<SharedPreferencesRepository> prefsProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public void injectMembers(MapNavigationFullscreenSwitchView instance) {
    BaseFrameLayout_MembersInjector.injectBus(instance, busProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  // Public and static so other code can set just this field; the annotation names the field
  // written. showFullscreen reads prefs, so this must have run before the button is clicked.
  @InjectedFieldSignature("fr.nornetor.views.map.MapNavigationFullscreenSwitchView.prefs")
  public static void injectPrefs(MapNavigationFullscreenSwitchView instance,
      SharedPreferencesRepository prefs) {
    instance.prefs = prefs;
  }
}
