/*
 * Fills the injectable fields of the full-screen view from three providers: first the bus and
 * toast manager on the frame-layout base, then this class's navigation manager. Every
 * injectMembers call takes a fresh get() from each provider, so whether objects are shared between
 * views depends on the providers' scopes.
 */
package fr.nornetor.views.map;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.nornetor.core.navigation.NavigationManager;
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
public final class MapNavigationNextInstructionFullScreenView_MembersInjector implements MembersInjector<MapNavigationNextInstructionFullScreenView> {
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<NavigationManager> navigationManagerProvider;

  public MapNavigationNextInstructionFullScreenView_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<NavigationManager> navigationManagerProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.navigationManagerProvider = navigationManagerProvider;
  }

  // Base-class fields are set before navigationManager. If a provider throws, the fields after it
  // stay unset.
  @Override
  public void injectMembers(MapNavigationNextInstructionFullScreenView instance) {
    BaseFrameLayout_MembersInjector.injectBus(instance, busProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    injectNavigationManager(instance, navigationManagerProvider.get());
  }

  // Static, and takes the instance as an argument, so it can be called without an injector object.
  // The direct write compiles because the field is protected and both classes are in the same
  // package.
  @InjectedFieldSignature("fr.nornetor.views.map.MapNavigationNextInstructionFullScreenView.navigationManager")
  public static void injectNavigationManager(
      MapNavigationNextInstructionFullScreenView instance, NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }
}
