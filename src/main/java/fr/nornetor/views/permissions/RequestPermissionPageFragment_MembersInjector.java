/*
 * Dagger members injector for RequestPermissionPageFragment. It holds providers for the bus, toast
 * manager and analytics tracker, and on each injection fetches one instance from each and assigns
 * it to the view. The bus and toast manager go through the base layout's injector, while analytics
 * is set directly on this class's field.
 */
package fr.nornetor.views.permissions;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseConstraintLayout_MembersInjector;
import fr.nornetor.injects.bus.AppBus;
import fr.telronex.nornetor.analytics.AnalyticsTracker;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RequestPermissionPageFragment_MembersInjector implements MembersInjector<RequestPermissionPageFragment> {
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<AnalyticsTracker> analyticsProvider;

  public RequestPermissionPageFragment_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider, Provider<AnalyticsTracker> analyticsProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(RequestPermissionPageFragment instance) {
    // Base class fields are filled first, then the field this class declares; each provider is
    // asked once per injection.
    BaseConstraintLayout_MembersInjector.injectBus(instance, busProvider.get());
    BaseConstraintLayout_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  @InjectedFieldSignature("fr.nornetor.views.permissions.RequestPermissionPageFragment.analytics")
  public static void injectAnalytics(RequestPermissionPageFragment instance,
      AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }
}
