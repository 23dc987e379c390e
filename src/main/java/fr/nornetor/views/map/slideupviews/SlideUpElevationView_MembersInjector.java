/*
 * Fills the injected fields of a SlideUpElevationView from three providers. The bus and the toast
 * manager go through the base frame layout's injector, and the logger is set here. Each provider's
 * get() is called again every time injectMembers runs.
 */
package fr.nornetor.views.map.slideupviews;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.nornetor.core.utils.Logs;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseFrameLayout_MembersInjector;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SlideUpElevationView_MembersInjector implements MembersInjector<SlideUpElevationView> {
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<Logs> loggerProvider;

  public SlideUpElevationView_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider, Provider<Logs> loggerProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public void injectMembers(SlideUpElevationView instance) {
    BaseFrameLayout_MembersInjector.injectBus(instance, busProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  /**
   * Writes the protected logger field directly, which works because this class is in the same
   * package as the view.
   */
  @InjectedFieldSignature("fr.nornetor.views.map.slideupviews.SlideUpElevationView.logger")
  public static void injectLogger(SlideUpElevationView instance, Logs logger) {
    instance.logger = logger;
  }
}
