/*
 * Field injector for MapMainSlidingFlyoverView. It holds one Provider per dependency, and
 * injectMembers takes a value from each and writes it into the instance. It fills the base-layout
 * fields bus and toastManager first through BaseFrameLayout_MembersInjector, then the view's own
 * fields through the static inject methods. Each static method assigns one protected field
 * directly, which works because it is in the same package as the view.
 */
package fr.nornetor.views.map;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.itinerary.clients.ItineraryClient;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseFrameLayout_MembersInjector;
import fr.nornetor.injects.bus.AppBus;
import fr.telronex.nornetor.analytics.AnalyticsTracker;

import javax.inject.Provider;

@QualifierMetadata({})
@DaggerGenerated
public final class MapMainSlidingFlyoverView_MembersInjector implements MembersInjector<MapMainSlidingFlyoverView> {
	// Provides the bus that calculateItineraries uses to post permission and itinerary events.
	public final Provider<AppBus> busProvider;

	public final Provider<ToastManager> toastManagerProvider;

	public final Provider<GeoLocationManager> geoLocationManagerProvider;

	public final Provider<AccountRepository> accountRepositoryProvider;

	public final Provider<ItineraryClient> itineraryClientProvider;

	// Second ToastManager provider. It feeds the toastManager declared in
	// MapMainSlidingFlyoverView, separately from the one set through
	// BaseFrameLayout_MembersInjector.
	public final Provider<ToastManager> toastManagerProvider2;

	public final Provider<AnalyticsTracker> analyticsProvider;

	public MapMainSlidingFlyoverView_MembersInjector(Provider<AppBus> busProvider,
			Provider<ToastManager> toastManagerProvider,
			Provider<GeoLocationManager> geoLocationManagerProvider,
			Provider<AccountRepository> accountRepositoryProvider,
			Provider<ItineraryClient> itineraryClientProvider,
			Provider<ToastManager> toastManagerProvider2,
			Provider<AnalyticsTracker> analyticsProvider) {
		this.busProvider = busProvider;
		this.toastManagerProvider = toastManagerProvider;
		this.geoLocationManagerProvider = geoLocationManagerProvider;
		this.accountRepositoryProvider = accountRepositoryProvider;
		this.itineraryClientProvider = itineraryClientProvider;
		this.toastManagerProvider2 = toastManagerProvider2;
		this.analyticsProvider = analyticsProvider;
	}

	// get is called on every provider for each injection, so whether instances are shared between
	// views depends on each binding's scope. Base fields are written before the view's own.
	@Override
	public void injectMembers(MapMainSlidingFlyoverView instance) {
		BaseFrameLayout_MembersInjector.injectBus(instance, busProvider.get());
		BaseFrameLayout_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
		injectGeoLocationManager(instance, geoLocationManagerProvider.get());
		injectAccountRepository(instance, accountRepositoryProvider.get());
		injectItineraryClient(instance, itineraryClientProvider.get());
		injectToastManager(instance, toastManagerProvider2.get());
		injectAnalytics(instance, analyticsProvider.get());
	}

	// The annotation records the exact field this method writes.
	@InjectedFieldSignature("fr.nornetor.views.map.MapMainSlidingFlyoverView.geoLocationManager")
	public static void injectGeoLocationManager(MapMainSlidingFlyoverView instance,
			GeoLocationManager geoLocationManager) {
		instance.geoLocationManager = geoLocationManager;
	}

	@InjectedFieldSignature("fr.nornetor.views.map.MapMainSlidingFlyoverView.accountRepository")
	public static void injectAccountRepository(MapMainSlidingFlyoverView instance,
			AccountRepository accountRepository) {
		instance.accountRepository = accountRepository;
	}

	@InjectedFieldSignature("fr.nornetor.views.map.MapMainSlidingFlyoverView.itineraryClient")
	public static void injectItineraryClient(MapMainSlidingFlyoverView instance,
			ItineraryClient itineraryClient) {
		instance.itineraryClient = itineraryClient;
	}

	@InjectedFieldSignature("fr.nornetor.views.map.MapMainSlidingFlyoverView.toastManager")
	public static void injectToastManager(MapMainSlidingFlyoverView instance,
			ToastManager toastManager) {
		instance.toastManager = toastManager;
	}

	@InjectedFieldSignature("fr.nornetor.views.map.MapMainSlidingFlyoverView.analytics")
	public static void injectAnalytics(MapMainSlidingFlyoverView instance,
			AnalyticsTracker analytics) {
		instance.analytics = analytics;
	}
}
