/*
 * Injects the dependencies of CommunityGroupNewsCardView. It keeps one Provider per dependency,
 * and injectMembers asks each for a value and writes it into the view. The event bus and toast
 * manager are fields of BaseConstraintLayout, so they are set through that class's injector. The
 * four fields declared on the card are set through the static methods here, each tagged with the
 * field it writes.
 */
package fr.nornetor.views.community;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import fr.nornetor.core.account.AccountManager;
import fr.nornetor.core.community.managers.CommunityManager;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseConstraintLayout_MembersInjector;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

public final class CommunityGroupNewsCardView_MembersInjector
        implements MembersInjector<CommunityGroupNewsCardView> {

	public final Provider<AppBus> busProvider;
	public final Provider<ToastManager> toastManagerProvider;
	public final Provider<SharedPreferencesRepository> prefsProvider;
	public final Provider<Picasso> imageLoaderProvider;
	public final Provider<AccountManager> accountManagerProvider;
	public final Provider<CommunityManager> communityManagerProvider;
	
	/**
	 * The providers are stored as given and are not read until injectMembers runs.
	 */
	public CommunityGroupNewsCardView_MembersInjector(Provider<AppBus> busProvider,
	                                              Provider<ToastManager> toastManagerProvider,
	                                              Provider<SharedPreferencesRepository> prefsProvider,
	                                              Provider<Picasso> imageLoaderProvider,
	                                              Provider<AccountManager> accountManagerProvider,
	                                              Provider<CommunityManager> communityManagerProvider) {

		this.busProvider = busProvider;
		this.toastManagerProvider = toastManagerProvider;
		this.prefsProvider = prefsProvider;
		this.imageLoaderProvider = imageLoaderProvider;
		this.accountManagerProvider = accountManagerProvider;
		this.communityManagerProvider = communityManagerProvider;
	}

	/**
	 * Base-class fields are written first and the card's own fields after them; each call
	 * overwrites any values already there.
	 */
	@Override
	public void injectMembers(CommunityGroupNewsCardView instance) {
		BaseConstraintLayout_MembersInjector.injectBus(instance, busProvider.get());
		BaseConstraintLayout_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
		injectPrefs(instance, prefsProvider.get());
		injectImageLoader(instance, imageLoaderProvider.get());
		injectAccountManager(instance, accountManagerProvider.get());
		injectCommunityManager(instance, communityManagerProvider.get());
	}

	/**
	 * Assigns the public field directly, replacing any earlier value; the same pattern holds for
	 * the three methods below.
	 */
	@InjectedFieldSignature("fr.nornetor.views.community.CommunityGroupNewsCardView.prefs")
	public static void injectPrefs(CommunityGroupNewsCardView instance, SharedPreferencesRepository prefs) {
		instance.prefs = prefs;
	}

	@InjectedFieldSignature("fr.nornetor.views.community.CommunityGroupNewsCardView.imageLoader")
	public static void injectImageLoader(CommunityGroupNewsCardView instance, Picasso imageLoader) {
		instance.imageLoader = imageLoader;
	}

	@InjectedFieldSignature("fr.nornetor.views.community.CommunityGroupNewsCardView.accountManager")
	public static void injectAccountManager(CommunityGroupNewsCardView instance, AccountManager accountManager) {
		instance.accountManager = accountManager;
	}

	@InjectedFieldSignature("fr.nornetor.views.community.CommunityGroupNewsCardView.communityManager")
	public static void injectCommunityManager(CommunityGroupNewsCardView instance, CommunityManager communityManager) {
		instance.communityManager = communityManager;
	}

}
