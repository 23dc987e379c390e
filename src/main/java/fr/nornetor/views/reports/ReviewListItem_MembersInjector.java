/*
 * Fills a ReviewListItem's injected fields from three providers. The bus and toast manager go
 * through the base relative layout's injector helpers, and the analytics object is written
 * straight into the item's public field. Each call takes a fresh get() from every provider.
 */
package fr.nornetor.views.reports;

import dagger.MembersInjector;

import fr.nornetor.core.utils.Analytics;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseRelativeLayout_MembersInjector;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

public final class ReviewListItem_MembersInjector implements MembersInjector<ReviewListItem>
{
    public final Provider<AppBus> busProvider;
    public final Provider<ToastManager> toastManagerProvider;
    public final Provider<Analytics> analyticsProvider;

    public ReviewListItem_MembersInjector(
            Provider<AppBus> busProvider,
            Provider<ToastManager> toastManagerProvider,
            Provider<Analytics> analyticsProvider)
    {
        this.busProvider = busProvider;
        this.toastManagerProvider = toastManagerProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public void injectMembers(ReviewListItem instance)
    {
        // Base-class fields are filled before the analytics field.
        BaseRelativeLayout_MembersInjector.injectBus(instance, busProvider.get());
        BaseRelativeLayout_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
        injectAnalytics(instance, analyticsProvider.get());
    }

    /**
     * Static so analytics can be assigned alone without building an injector; the value is stored
     * as given, null included.
     */
    public static void injectAnalytics(ReviewListItem instance, Analytics analytics)
    {
        instance.analytics = analytics;
    }
}
