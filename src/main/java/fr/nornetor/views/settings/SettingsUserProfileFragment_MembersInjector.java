/*
 * Injects dependencies into the profile settings fragment through a holder of one provider per
 * dependency. injectMembers pulls a value from every provider on each call and assigns it to a
 * field, starting with fields filled by the base-class injectors and ending with this fragment's
 * own fields. The static inject methods do single direct field writes and can be used on their
 * own. The account manager and user client providers are each read twice per injection, once for
 * the base-class target and once for this fragment's field.
 */
package fr.nornetor.views.settings;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import fr.nornetor.core.account.AccountManager;
import fr.nornetor.core.account.webservices.AuthenticationClient;
import fr.nornetor.core.itinerary.repositories.SavedItineraryRepository;
import fr.nornetor.core.user.managers.UserOptionsManager;
import fr.nornetor.core.user.webservices.PushNotificationClient;
import fr.nornetor.core.user.webservices.UserClient;
import fr.nornetor.core.userplaces.repositories.UserPlaceRepository;
import fr.nornetor.core.utils.Analytics;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BasePreferenceFragment_MembersInjector;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

public final class SettingsUserProfileFragment_MembersInjector implements MembersInjector<SettingsUserProfileFragment> {
  /**
   * Providers are stored as given; get() is called on each injection, not when stored.
   */
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<AccountManager> accountManagerProvider;

  public final Provider<UserClient> userClientProvider;

  public final Provider<Analytics> analyticsProvider;

  public final Provider<UserOptionsManager> userOptionsManagerProvider;

  public final Provider<AuthenticationClient> authenticationClientProvider;

  public final Provider<UserPlaceRepository> userPlaceRepositoryProvider;

  public final Provider<SavedItineraryRepository> savedItineraryRepositoryProvider;

  public final Provider<PushNotificationClient> pushNotificationClientProvider;

  public final Provider<Picasso> imageLoaderProvider;

  /**
   * The constructor only stores providers, so no dependency is resolved until injectMembers runs.
   */
  public SettingsUserProfileFragment_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider, Provider<AccountManager> accountManagerProvider,
      Provider<UserClient> userClientProvider, Provider<Analytics> analyticsProvider,
      Provider<UserOptionsManager> userOptionsManagerProvider,
      Provider<AuthenticationClient> authenticationClientProvider,
      Provider<UserPlaceRepository> userPlaceRepositoryProvider,
      Provider<SavedItineraryRepository> savedItineraryRepositoryProvider,
      Provider<PushNotificationClient> pushNotificationClientProvider,
      Provider<Picasso> imageLoaderProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.userClientProvider = userClientProvider;
    this.analyticsProvider = analyticsProvider;
    this.userOptionsManagerProvider = userOptionsManagerProvider;
    this.authenticationClientProvider = authenticationClientProvider;
    this.userPlaceRepositoryProvider = userPlaceRepositoryProvider;
    this.savedItineraryRepositoryProvider = savedItineraryRepositoryProvider;
    this.pushNotificationClientProvider = pushNotificationClientProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public void injectMembers(SettingsUserProfileFragment instance) {
    // Base-class fields are filled first, through the injectors of the parent fragments, then this
    // fragment's own fields.
    BasePreferenceFragment_MembersInjector.injectBus(instance, busProvider.get());
    BasePreferenceFragment_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    // This get() is separate from the one two lines below, so an unscoped provider may give the
    // base-class target and this fragment's field different instances.
    SettingsBaseUserAccountFragment_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    SettingsBaseUserAccountFragment_MembersInjector.injectUserClient(instance, userClientProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    // Second read of accountManagerProvider, assigned to the field reached through
    // SettingsUserProfileFragment.
    injectAccountManager(instance, accountManagerProvider.get());
    injectUserOptionsManager(instance, userOptionsManagerProvider.get());
    injectAuthenticationClient(instance, authenticationClientProvider.get());
    // Second read of userClientProvider, matching the base-class injection above.
    injectUserClient(instance, userClientProvider.get());
    injectUserPlaceRepository(instance, userPlaceRepositoryProvider.get());
    injectSavedItineraryRepository(instance, savedItineraryRepositoryProvider.get());
    injectPushNotificationClient(instance, pushNotificationClientProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * Static writers assign fields directly, so those fields must be visible from this package and
   * not private.
   */
  public static void injectAnalytics(SettingsUserProfileFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectAccountManager(SettingsUserProfileFragment instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectUserOptionsManager(SettingsUserProfileFragment instance,
      UserOptionsManager userOptionsManager) {
    instance.userOptionsManager = userOptionsManager;
  }

  public static void injectAuthenticationClient(SettingsUserProfileFragment instance,
      AuthenticationClient authenticationClient) {
    instance.authenticationClient = authenticationClient;
  }

  public static void injectUserClient(SettingsUserProfileFragment instance, UserClient userClient) {
    instance.userClient = userClient;
  }

  public static void injectUserPlaceRepository(SettingsUserProfileFragment instance,
      UserPlaceRepository userPlaceRepository) {
    instance.userPlaceRepository = userPlaceRepository;
  }

  public static void injectSavedItineraryRepository(SettingsUserProfileFragment instance,
      SavedItineraryRepository savedItineraryRepository) {
    instance.savedItineraryRepository = savedItineraryRepository;
  }

  public static void injectPushNotificationClient(SettingsUserProfileFragment instance,
      PushNotificationClient pushNotificationClient) {
    instance.pushNotificationClient = pushNotificationClient;
  }

  /**
   * The Picasso instance is stored in the fragment's imageLoader field.
   */
  public static void injectImageLoader(SettingsUserProfileFragment instance, Picasso imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
