/*
 * Sets the four injectable fields of a RideStepCardView. The constructor only stores the
 * providers, and they are resolved in injectMembers. injectMembers passes the bus and toast
 * manager to the BaseRelativeLayout_MembersInjector helpers for the inherited fields. It then sets
 * the Picasso image loader and the preferences through the static methods here, which can also set
 * one field alone.
 */
package fr.nornetor.views.rides;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseRelativeLayout_MembersInjector;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class RideStepCardView_MembersInjector implements MembersInjector<RideStepCardView> {
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<Picasso> imageLoaderProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  public RideStepCardView_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider, Provider<Picasso> imageLoaderProvider,
      Provider<SharedPreferencesRepository> prefsProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    // Storing the providers without calling get() defers creating each dependency until
    // injectMembers runs.
    this.prefsProvider = prefsProvider;
  }

  @Override
  public void injectMembers(RideStepCardView instance) {
    // Inherited fields go first; an exception from any get() leaves the later fields unset.
    BaseRelativeLayout_MembersInjector.injectBus(instance, busProvider.get());
    BaseRelativeLayout_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  @InjectedFieldSignature("fr.nornetor.views.rides.RideStepCardView.imageLoader")
  public static void injectImageLoader(RideStepCardView instance, Picasso imageLoader) {
    // These are direct field writes, so imageLoader and prefs on the view must stay accessible
    // from this package.
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("fr.nornetor.views.rides.RideStepCardView.prefs")
  public static void injectPrefs(RideStepCardView instance, SharedPreferencesRepository prefs) {
    instance.prefs = prefs;
  }
}
