/*
 * Fills the five injected fields of a ReportMapboxMapViewRenderer, from the bus to the report
 * repository, with one value per provider per injectMembers call. Each value goes through a static
 * setter that only writes the field, so the setters can also set a single field directly. The
 * constructor only stores the providers, and injectMembers is the first place they are called.
 */
package fr.nornetor.views.map.mapbox.renderers;

import dagger.MembersInjector;

import fr.nornetor.core.reports.managers.ReportManager;
import fr.nornetor.core.reports.repositories.ReportRepository;
import fr.nornetor.core.reports.repositories.ReportTypeRepository;
import fr.nornetor.core.reports.webservices.ReportClient;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

public final class ReportMapboxMapViewRenderer_MembersInjector implements MembersInjector<ReportMapboxMapViewRenderer> {
  public final Provider<AppBus> busProvider;

  public final Provider<ReportTypeRepository> reportTypeRepositoryProvider;

  public final Provider<ReportClient> reportClientProvider;

  public final Provider<ReportManager> reportManagerProvider;

  public final Provider<ReportRepository> reportRepositoryProvider;

  /**
   * Arguments are positional, but the four report providers have distinct types, so passing them
   * in the wrong order fails to compile rather than swapping fields.
   */
  public ReportMapboxMapViewRenderer_MembersInjector(Provider<AppBus> busProvider,
      Provider<ReportTypeRepository> reportTypeRepositoryProvider,
      Provider<ReportClient> reportClientProvider,
      Provider<ReportManager> reportManagerProvider,
      Provider<ReportRepository> reportRepositoryProvider) {
    this.busProvider = busProvider;
    this.reportTypeRepositoryProvider = reportTypeRepositoryProvider;
    this.reportClientProvider = reportClientProvider;
    this.reportManagerProvider = reportManagerProvider;
    this.reportRepositoryProvider = reportRepositoryProvider;
  }

  @Override
  public void injectMembers(ReportMapboxMapViewRenderer instance) {
    // The order matters only on failure: a get() that throws leaves earlier fields set and later
    // ones untouched.
    injectBus(instance, busProvider.get());
    injectReportTypeRepository(instance, reportTypeRepositoryProvider.get());
    injectReportClient(instance, reportClientProvider.get());
    injectReportManager(instance, reportManagerProvider.get());
    injectReportRepository(instance, reportRepositoryProvider.get());
  }

  public static void injectBus(ReportMapboxMapViewRenderer instance, AppBus bus) {
    instance.bus = bus;
  }

  public static void injectReportTypeRepository(ReportMapboxMapViewRenderer instance,
      ReportTypeRepository reportTypeRepository) {
    instance.reportTypeRepository = reportTypeRepository;
  }

  public static void injectReportClient(ReportMapboxMapViewRenderer instance,
      ReportClient reportClient) {
    // Each setter replaces the field's earlier value, null included.
    instance.reportClient = reportClient;
  }

  public static void injectReportManager(ReportMapboxMapViewRenderer instance,
      ReportManager reportManager) {
    instance.reportManager = reportManager;
  }

  public static void injectReportRepository(ReportMapboxMapViewRenderer instance,
      ReportRepository reportRepository) {
    instance.reportRepository = reportRepository;
  }
}
