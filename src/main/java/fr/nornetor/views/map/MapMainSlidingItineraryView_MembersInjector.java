/*
 * Fills the injected fields of a MapMainSlidingItineraryView once its Dagger component hands over
 * an instance. The constructor stores one Provider per dependency. injectMembers then takes one
 * object from each Provider in a fixed order and assigns it. The bus and toast manager belong to
 * the base frame layout, so they go through BaseFrameLayout_MembersInjector. The other eight
 * fields go through the public static inject methods here, each of which writes one field directly
 * and can also be called on its own.
 */
package fr.nornetor.views.map;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.common.webservices.FileDownloadManager;
import fr.nornetor.core.itinerary.repositories.SavedItineraryRepository;
import fr.nornetor.core.itinerary.repositories.datasources.local.LocalSavedItineraryDataSource;
import fr.nornetor.core.itinerary.repositories.datasources.remote.RemoteItineraryFeedbackDataSource;
import fr.nornetor.core.itinerary.repositories.datasources.remote.RemoteSavedItineraryDataSource;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseFrameLayout_MembersInjector;
import fr.nornetor.injects.bus.AppBus;
import fr.telronex.nornetor.analytics.AnalyticsTracker;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MapMainSlidingItineraryView_MembersInjector implements MembersInjector<MapMainSlidingItineraryView> {
  // Each Provider is read once per injectMembers call, so whether two injected views share an
  // object depends on how that binding is scoped in the component.
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  public final Provider<AccountRepository> accountRepositoryProvider;

  public final Provider<RemoteSavedItineraryDataSource> remoteSavedItineraryDataSourceProvider;

  public final Provider<SavedItineraryRepository> savedItineraryRepositoryProvider;

  public final Provider<LocalSavedItineraryDataSource> localSavedItineraryDataSourceProvider;

  public final Provider<RemoteItineraryFeedbackDataSource> remoteItineraryFeedbackDataSourceProvider;

  public final Provider<FileDownloadManager> fileDownloadManagerProvider;

  public final Provider<AnalyticsTracker> analyticsProvider;

  // Parameter order is the contract with the generated component code that builds this injector,
  // so it must match the order that code passes the providers in.
  public MapMainSlidingItineraryView_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<SharedPreferencesRepository> prefsProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<RemoteSavedItineraryDataSource> remoteSavedItineraryDataSourceProvider,
      Provider<SavedItineraryRepository> savedItineraryRepositoryProvider,
      Provider<LocalSavedItineraryDataSource> localSavedItineraryDataSourceProvider,
      Provider<RemoteItineraryFeedbackDataSource> remoteItineraryFeedbackDataSourceProvider,
      Provider<FileDownloadManager> fileDownloadManagerProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.prefsProvider = prefsProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.remoteSavedItineraryDataSourceProvider = remoteSavedItineraryDataSourceProvider;
    this.savedItineraryRepositoryProvider = savedItineraryRepositoryProvider;
    this.localSavedItineraryDataSourceProvider = localSavedItineraryDataSourceProvider;
    this.remoteItineraryFeedbackDataSourceProvider = remoteItineraryFeedbackDataSourceProvider;
    this.fileDownloadManagerProvider = fileDownloadManagerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(MapMainSlidingItineraryView instance) {
    // Base-class fields are injected first through the superclass injector, so the subclass never
    // sees an unset bus or toast manager after injection.
    BaseFrameLayout_MembersInjector.injectBus(instance, busProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    // Only the eight fields declared on MapMainSlidingItineraryView itself are set through the
    // static helpers of this class.
    injectPrefs(instance, prefsProvider.get());
    injectAccountRepository(instance, accountRepositoryProvider.get());
    injectRemoteSavedItineraryDataSource(instance, remoteSavedItineraryDataSourceProvider.get());
    injectSavedItineraryRepository(instance, savedItineraryRepositoryProvider.get());
    injectLocalSavedItineraryDataSource(instance, localSavedItineraryDataSourceProvider.get());
    injectRemoteItineraryFeedbackDataSource(instance, remoteItineraryFeedbackDataSourceProvider.get());
    injectFileDownloadManager(instance, fileDownloadManagerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  // InjectedFieldSignature records which field the method writes, so Dagger can match the method
  // to that field when it processes code that depends on it.
  @InjectedFieldSignature("fr.nornetor.views.map.MapMainSlidingItineraryView.prefs")
  public static void injectPrefs(MapMainSlidingItineraryView instance,
      SharedPreferencesRepository prefs) {
    // Direct assignment means the target field cannot be private, because the injector writes it
    // from outside the class.
    instance.prefs = prefs;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapMainSlidingItineraryView.accountRepository")
  public static void injectAccountRepository(MapMainSlidingItineraryView instance,
      AccountRepository accountRepository) {
    instance.accountRepository = accountRepository;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapMainSlidingItineraryView.remoteSavedItineraryDataSource")
  public static void injectRemoteSavedItineraryDataSource(MapMainSlidingItineraryView instance,
      RemoteSavedItineraryDataSource remoteSavedItineraryDataSource) {
    instance.remoteSavedItineraryDataSource = remoteSavedItineraryDataSource;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapMainSlidingItineraryView.savedItineraryRepository")
  public static void injectSavedItineraryRepository(MapMainSlidingItineraryView instance,
      SavedItineraryRepository savedItineraryRepository) {
    instance.savedItineraryRepository = savedItineraryRepository;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapMainSlidingItineraryView.localSavedItineraryDataSource")
  public static void injectLocalSavedItineraryDataSource(MapMainSlidingItineraryView instance,
      LocalSavedItineraryDataSource localSavedItineraryDataSource) {
    instance.localSavedItineraryDataSource = localSavedItineraryDataSource;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapMainSlidingItineraryView.remoteItineraryFeedbackDataSource")
  public static void injectRemoteItineraryFeedbackDataSource(MapMainSlidingItineraryView instance,
      RemoteItineraryFeedbackDataSource remoteItineraryFeedbackDataSource) {
    instance.remoteItineraryFeedbackDataSource = remoteItineraryFeedbackDataSource;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapMainSlidingItineraryView.fileDownloadManager")
  public static void injectFileDownloadManager(MapMainSlidingItineraryView instance,
      FileDownloadManager fileDownloadManager) {
    instance.fileDownloadManager = fileDownloadManager;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapMainSlidingItineraryView.analytics")
  public static void injectAnalytics(MapMainSlidingItineraryView instance,
      AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }
}
