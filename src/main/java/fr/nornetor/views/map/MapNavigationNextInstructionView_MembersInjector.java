/*
 * Fills the injectable fields of the next-instruction view from three providers: the bus and toast
 * manager on the frame-layout base, then navigationManager. Each injectMembers call takes a new
 * get() from every provider, so sharing depends on how each provider is scoped.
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
public final class MapNavigationNextInstructionView_MembersInjector implements MembersInjector<MapNavigationNextInstructionView> {
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<NavigationManager> navigationManagerProvider;

  public MapNavigationNextInstructionView_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<NavigationManager> navigationManagerProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.navigationManagerProvider = navigationManagerProvider;
  }

  // Base-class fields are written first. An exception from a provider leaves the fields after it
  // unset.
  @Override
  public void injectMembers(MapNavigationNextInstructionView instance) {
    BaseFrameLayout_MembersInjector.injectBus(instance, busProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    injectNavigationManager(instance, navigationManagerProvider.get());
  }

  // Static helper that takes the instance as an argument. Direct assignment works because the
  // field is protected and this class is in the same package.
  @InjectedFieldSignature("fr.nornetor.views.map.MapNavigationNextInstructionView.navigationManager")
  public static void injectNavigationManager(MapNavigationNextInstructionView instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }
}
