/*
 * Fills the injected fields of a MapNavigationInstructionsPageView with Dagger. The constructor
 * stores one provider per dependency. Each injectMembers call pulls an instance from every
 * provider and assigns it. The bus and toast manager of the base frame layout go in first, through
 * that layout's injector, then this class's userOptionsRepository and prefs through the static
 * helpers below.
 */
package fr.nornetor.views.map;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.nornetor.core.user.repositories.UserOptionsRepository;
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
public final class MapNavigationInstructionsPageView_MembersInjector implements MembersInjector<MapNavigationInstructionsPageView> {
  // Each provider is asked once per injectMembers call, so the provider's binding decides whether
  // several views share one instance.
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<UserOptionsRepository> userOptionsRepositoryProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  public MapNavigationInstructionsPageView_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<UserOptionsRepository> userOptionsRepositoryProvider,
      Provider<SharedPreferencesRepository> prefsProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.userOptionsRepositoryProvider = userOptionsRepositoryProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public void injectMembers(MapNavigationInstructionsPageView instance) {
    BaseFrameLayout_MembersInjector.injectBus(instance, busProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    injectUserOptionsRepository(instance, userOptionsRepositoryProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  // Public and static so the field can be set without an injector instance; the annotation names
  // the exact field written.
  @InjectedFieldSignature("fr.nornetor.views.map.MapNavigationInstructionsPageView.userOptionsRepository")
  public static void injectUserOptionsRepository(MapNavigationInstructionsPageView instance,
      UserOptionsRepository userOptionsRepository) {
    instance.userOptionsRepository = userOptionsRepository;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapNavigationInstructionsPageView.prefs")
  public static void injectPrefs(MapNavigationInstructionsPageView instance,
      SharedPreferencesRepository prefs) {
    instance.prefs = prefs;
  }
}
