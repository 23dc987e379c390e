/*
 * Fills a MapReportFeedbackView's injected fields from six providers. The bus and toast manager go
 * through the static setters of BaseConstraintLayout_MembersInjector, and the other four through
 * this class's static setters. Providers are kept from construction, and injectMembers calls get()
 * on each once per injection, so whether instances are shared depends on how each provider is
 * bound.
 */
package fr.nornetor.views.map;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.reports.repositories.datasources.local.LocalReportTypeDataSource;
import fr.nornetor.core.reports.repositories.datasources.remote.RemoteReviewDataSource;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseConstraintLayout_MembersInjector;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MapReportFeedbackView_MembersInjector implements MembersInjector<MapReportFeedbackView> {
  /**
   * Providers are stored in the same order the constructor takes them; any new dependency needs a
   * field, a constructor parameter and a line in injectMembers.
   */
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<RemoteReviewDataSource> remoteReviewDataSourceProvider;

  public final Provider<AccountRepository> accountRepositoryProvider;

  public final Provider<LocalReportTypeDataSource> localReportTypeDataSourceProvider;

  public final Provider<GeoLocationManager> geoLocationManagerProvider;

  public MapReportFeedbackView_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<RemoteReviewDataSource> remoteReviewDataSourceProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<LocalReportTypeDataSource> localReportTypeDataSourceProvider,
      Provider<GeoLocationManager> geoLocationManagerProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.remoteReviewDataSourceProvider = remoteReviewDataSourceProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.localReportTypeDataSourceProvider = localReportTypeDataSourceProvider;
    this.geoLocationManagerProvider = geoLocationManagerProvider;
  }

  @Override
  public void injectMembers(MapReportFeedbackView instance) {
    // The base layout's fields are set before the subclass's fields, all before the view uses any
    // of them.
    BaseConstraintLayout_MembersInjector.injectBus(instance, busProvider.get());
    BaseConstraintLayout_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    injectRemoteReviewDataSource(instance, remoteReviewDataSourceProvider.get());
    injectAccountRepository(instance, accountRepositoryProvider.get());
    injectLocalReportTypeDataSource(instance, localReportTypeDataSourceProvider.get());
    injectGeoLocationManager(instance, geoLocationManagerProvider.get());
  }

  /**
   * The annotation names the target field by its fully qualified path, so renaming the field in
   * the view requires the same change here.
   */
  @InjectedFieldSignature("fr.nornetor.views.map.MapReportFeedbackView.remoteReviewDataSource")
  public static void injectRemoteReviewDataSource(MapReportFeedbackView instance,
      RemoteReviewDataSource remoteReviewDataSource) {
    // Writing a protected field directly works because this class is in the same package as the
    // view.
    instance.remoteReviewDataSource = remoteReviewDataSource;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapReportFeedbackView.accountRepository")
  public static void injectAccountRepository(MapReportFeedbackView instance,
      AccountRepository accountRepository) {
    instance.accountRepository = accountRepository;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapReportFeedbackView.localReportTypeDataSource")
  public static void injectLocalReportTypeDataSource(MapReportFeedbackView instance,
      LocalReportTypeDataSource localReportTypeDataSource) {
    instance.localReportTypeDataSource = localReportTypeDataSource;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapReportFeedbackView.geoLocationManager")
  public static void injectGeoLocationManager(MapReportFeedbackView instance,
      GeoLocationManager geoLocationManager) {
    instance.geoLocationManager = geoLocationManager;
  }
}
