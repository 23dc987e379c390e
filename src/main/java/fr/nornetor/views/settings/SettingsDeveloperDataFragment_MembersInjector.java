/*
 * Fills the injected fields of a SettingsDeveloperDataFragment from the seven providers passed to
 * the constructor. injectMembers takes one instance from each provider per call. The bus, toast
 * manager and user interruption service are written through
 * BasePreferenceFragment_MembersInjector, which sets the base preference fragment's fields. The
 * preferences repository, account repository, report repository and local report type data source
 * are written by the four public static helpers in this class. A caller that already holds
 * instances can use those helpers directly, without providers.
 */
package fr.nornetor.views.settings;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.reports.repositories.ReportRepository;
import fr.nornetor.core.reports.repositories.datasources.local.LocalReportTypeDataSource;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BasePreferenceFragment_MembersInjector;
import fr.nornetor.injects.bus.AppBus;
import fr.telronex.nornetor.data.userInterruption.services.UserInterruptionService;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SettingsDeveloperDataFragment_MembersInjector implements MembersInjector<SettingsDeveloperDataFragment> {
  /**
   * Each provider is read only in injectMembers, once per call. Whether two fragments share an
   * instance depends on how the provider is scoped.
   */
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<UserInterruptionService> userInterruptionServiceProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  public final Provider<AccountRepository> accountRepositoryProvider;

  public final Provider<ReportRepository> reportRepositoryProvider;

  public final Provider<LocalReportTypeDataSource> localReportTypeDataSourceProvider;

  public SettingsDeveloperDataFragment_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<UserInterruptionService> userInterruptionServiceProvider,
      Provider<SharedPreferencesRepository> prefsProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ReportRepository> reportRepositoryProvider,
      Provider<LocalReportTypeDataSource> localReportTypeDataSourceProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.userInterruptionServiceProvider = userInterruptionServiceProvider;
    this.prefsProvider = prefsProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.reportRepositoryProvider = reportRepositoryProvider;
    this.localReportTypeDataSourceProvider = localReportTypeDataSourceProvider;
  }

  /**
   * Base fields come first, then this screen's four fields. Nothing here checks the values from
   * get() for null.
   */
  @Override
  public void injectMembers(SettingsDeveloperDataFragment instance) {
    BasePreferenceFragment_MembersInjector.injectBus(instance, busProvider.get());
    BasePreferenceFragment_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    BasePreferenceFragment_MembersInjector.injectUserInterruptionService(instance, userInterruptionServiceProvider.get());
    // The screen's init and click handlers read prefs, accountRepository and reportRepository, so
    // these fields need to be set before those methods run.
    injectPrefs(instance, prefsProvider.get());
    injectAccountRepository(instance, accountRepositoryProvider.get());
    injectReportRepository(instance, reportRepositoryProvider.get());
    injectLocalReportTypeDataSource(instance, localReportTypeDataSourceProvider.get());
  }

  /**
   * Writes the field directly, so it must stay non-private and reachable from this package. The
   * annotation string names the exact field that is set.
   */
  @InjectedFieldSignature("fr.nornetor.views.settings.SettingsDeveloperDataFragment.prefs")
  public static void injectPrefs(SettingsDeveloperDataFragment instance,
      SharedPreferencesRepository prefs) {
    instance.prefs = prefs;
  }

  @InjectedFieldSignature("fr.nornetor.views.settings.SettingsDeveloperDataFragment.accountRepository")
  public static void injectAccountRepository(SettingsDeveloperDataFragment instance,
      AccountRepository accountRepository) {
    instance.accountRepository = accountRepository;
  }

  @InjectedFieldSignature("fr.nornetor.views.settings.SettingsDeveloperDataFragment.reportRepository")
  public static void injectReportRepository(SettingsDeveloperDataFragment instance,
      ReportRepository reportRepository) {
    instance.reportRepository = reportRepository;
  }

  /**
   * Sets the local report type data source in the same way as the other helpers.
   */
  @InjectedFieldSignature("fr.nornetor.views.settings.SettingsDeveloperDataFragment.localReportTypeDataSource")
  public static void injectLocalReportTypeDataSource(SettingsDeveloperDataFragment instance,
      LocalReportTypeDataSource localReportTypeDataSource) {
    instance.localReportTypeDataSource = localReportTypeDataSource;
  }
}
