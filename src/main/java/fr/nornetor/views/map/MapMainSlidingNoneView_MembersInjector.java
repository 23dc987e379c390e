/*
 * Fills the injected fields of MapMainSlidingNoneView: the bus and toast manager through the base
 * layout's injector, then prefs through injectPrefs. Each injectMembers call asks every Provider
 * for a value, in the order bus, toast manager, prefs.
 */
package fr.nornetor.views.map;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseConstraintLayout_MembersInjector;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MapMainSlidingNoneView_MembersInjector implements MembersInjector<MapMainSlidingNoneView> {
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  public MapMainSlidingNoneView_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<SharedPreferencesRepository> prefsProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public void injectMembers(MapMainSlidingNoneView instance) {
    // The base class fields are set first, before the view's own prefs field.
    BaseConstraintLayout_MembersInjector.injectBus(instance, busProvider.get());
    BaseConstraintLayout_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  /**
   * Static so the prefs field can be set on its own; the annotation string names the field it
   * writes.
   */
  @InjectedFieldSignature("fr.nornetor.views.map.MapMainSlidingNoneView.prefs")
  public static void injectPrefs(MapMainSlidingNoneView instance,
      SharedPreferencesRepository prefs) {
    instance.prefs = prefs;
  }
}
