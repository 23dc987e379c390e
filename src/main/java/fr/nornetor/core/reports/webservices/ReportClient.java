/*
 * Declares the server calls for reports: creating a report with or without a photo and learning
 * whether it worked, querying reports inside bounds or near a list of points, and fetching report
 * types and sources through callbacks.
 */
package fr.nornetor.core.reports.webservices;

import fr.nornetor.core.common.webservices.NornetorCallback;
import fr.nornetor.core.engine.Bounds;
import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.core.reports.Report;
import fr.nornetor.core.reports.ReportSource;
import fr.nornetor.core.reports.ReportType;

import java.io.File;
import java.util.List;

public interface ReportClient {

    boolean createReport(Report report);

    boolean createReportWithPhoto(Report report, File pictureFile);

    List<Report> inBoundsV3(Bounds bounds);

    List<Report> nearGeometry(List<GeoPoint> geoPoints);

    void getReportTypes(final NornetorCallback<List<ReportType>> callback);

    void getReportSources(final NornetorCallback<List<ReportSource>> callback);

}
