/*
 * Sets the three dependency fields of an UploadReportsWorker after it has been constructed.
 * injectMembers asks each Provider once, in the order client, repository, bus, and passes each
 * value to a static setter that writes the field directly. Because the setters are static, a
 * single field can also be filled without building the injector.
 */
package fr.nornetor.core.reports.workers;

import dagger.MembersInjector;

import fr.nornetor.core.reports.repositories.ReportRepository;
import fr.nornetor.core.reports.webservices.ReportClient;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

public final class UploadReportsWorker_MembersInjector implements MembersInjector<UploadReportsWorker> {
  public final Provider<ReportClient> reportClientProvider;

  public final Provider<ReportRepository> reportRepositoryProvider;

  public final Provider<AppBus> busProvider;

  public UploadReportsWorker_MembersInjector(Provider<ReportClient> reportClientProvider,
      Provider<ReportRepository> reportRepositoryProvider, Provider<AppBus> busProvider) {
    this.reportClientProvider = reportClientProvider;
    this.reportRepositoryProvider = reportRepositoryProvider;
    this.busProvider = busProvider;
  }

  @Override
  public void injectMembers(UploadReportsWorker instance) {
    // Whether get() yields a new or a shared instance depends on the provider's binding, not on
    // this class.
    injectReportClient(instance, reportClientProvider.get());
    injectReportRepository(instance, reportRepositoryProvider.get());
    injectBus(instance, busProvider.get());
  }

  public static void injectReportClient(UploadReportsWorker instance, ReportClient reportClient) {
    instance.reportClient = reportClient;
  }

  public static void injectReportRepository(UploadReportsWorker instance,
      ReportRepository reportRepository) {
    instance.reportRepository = reportRepository;
  }

  public static void injectBus(UploadReportsWorker instance, AppBus bus) {
    instance.bus = bus;
  }
}
