/*
 * Fills a UserTripStepSlideUpStackItemPresenter from five Providers held in final fields: bus and
 * analytics for its base presenter, then a saved itinerary repository, a user trip client and a
 * toast manager. Each injectMembers call fetches one value per Provider and assigns it. The base
 * members go through the base presenter's injector and the rest through this class's static
 * setters. The injector keeps no values itself, so repeated calls repeat every Provider lookup.
 */
package fr.nornetor.views.map.presenters.slideup;

import dagger.MembersInjector;

import fr.nornetor.core.itinerary.repositories.SavedItineraryRepository;
import fr.nornetor.core.usertrips.webservices.UserTripClient;
import fr.nornetor.core.utils.Analytics;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

public final class UserTripStepSlideUpStackItemPresenter_MembersInjector implements MembersInjector<UserTripStepSlideUpStackItemPresenter> {
    public final Provider<AppBus> busProvider;
    public final Provider<Analytics> analyticsProvider;

    /**
     * Keeps the Providers unread; dependencies are only obtained when injectMembers runs.
     */
    public UserTripStepSlideUpStackItemPresenter_MembersInjector(Provider<AppBus> busProvider, Provider<Analytics> analyticsProvider, Provider<SavedItineraryRepository> savedItineraryRepositoryProvider, Provider<UserTripClient> userTripClientProvider, Provider<ToastManager> toastManagerProvider) {
        this.busProvider = busProvider;
        this.analyticsProvider = analyticsProvider;
        this.savedItineraryRepositoryProvider = savedItineraryRepositoryProvider;
        this.userTripClientProvider = userTripClientProvider;
        this.toastManagerProvider = toastManagerProvider;
    }

    @Override
    public void injectMembers(UserTripStepSlideUpStackItemPresenter instance) {
        // Base members are assigned before the itinerary, client and toast fields, so a failing
        // base Provider leaves those three unset.
        BaseSlideUpStackItemPresenter_MembersInjector.injectBus(instance, busProvider.get());
        BaseSlideUpStackItemPresenter_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        injectSavedItineraryRepository(instance, savedItineraryRepositoryProvider.get());
        injectUserTripClient(instance, userTripClientProvider.get());
        injectToastManager(instance, toastManagerProvider.get());
    }

    public final Provider<SavedItineraryRepository> savedItineraryRepositoryProvider;
    public final Provider<UserTripClient> userTripClientProvider;
    public final Provider<ToastManager> toastManagerProvider;

    public static void injectSavedItineraryRepository(UserTripStepSlideUpStackItemPresenter instance, SavedItineraryRepository savedItineraryRepository) {
        instance.savedItineraryRepository = savedItineraryRepository;
    }

    public static void injectUserTripClient(UserTripStepSlideUpStackItemPresenter instance, UserTripClient userTripClient) {
        instance.userTripClient = userTripClient;
    }

    /**
     * Assigns the field directly with no null check, like the other two setters above.
     */
    public static void injectToastManager(UserTripStepSlideUpStackItemPresenter instance, ToastManager toastManager) {
        instance.toastManager = toastManager;
    }
}
