/*
 * Sets the four injected fields of a MapNavigationVoiceGuideView from their providers. Each
 * injectMembers call invokes get() once on every provider. It assigns bus and toastManager through
 * BaseFrameLayout_MembersInjector, because the base class declares them. It then assigns speecher
 * and userOptionsRepository through the static helpers below, whose annotations record the fully
 * qualified field names.
 */
package fr.nornetor.views.map;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.nornetor.core.speeches.Speecher;
import fr.nornetor.core.user.repositories.UserOptionsRepository;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseFrameLayout_MembersInjector;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MapNavigationVoiceGuideView_MembersInjector implements MembersInjector<MapNavigationVoiceGuideView> {
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<Speecher> speecherProvider;

  public final Provider<UserOptionsRepository> userOptionsRepositoryProvider;

  public MapNavigationVoiceGuideView_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider, Provider<Speecher> speecherProvider,
      Provider<UserOptionsRepository> userOptionsRepositoryProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.speecherProvider = speecherProvider;
    this.userOptionsRepositoryProvider = userOptionsRepositoryProvider;
  }

  @Override
  public void injectMembers(MapNavigationVoiceGuideView instance) {
    // The order is base-class fields first, then the view's own fields in the order the helpers
    // are declared.
    BaseFrameLayout_MembersInjector.injectBus(instance, busProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    injectSpeecher(instance, speecherProvider.get());
    injectUserOptionsRepository(instance, userOptionsRepositoryProvider.get());
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapNavigationVoiceGuideView.speecher")
  public static void injectSpeecher(MapNavigationVoiceGuideView instance, Speecher speecher) {
    // Assigns the protected field directly, which is possible because this class is in the view's
    // package.
    instance.speecher = speecher;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapNavigationVoiceGuideView.userOptionsRepository")
  public static void injectUserOptionsRepository(MapNavigationVoiceGuideView instance,
      UserOptionsRepository userOptionsRepository) {
    // This is the field that refreshButton and updateVoiceGuideSettings read the vocalGuide flag
    // from.
    instance.userOptionsRepository = userOptionsRepository;
  }
}
