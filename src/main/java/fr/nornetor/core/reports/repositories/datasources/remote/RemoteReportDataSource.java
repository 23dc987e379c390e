/*
 * Declares the remote report operations: lookup by id, search inside bounds or near a list of
 * points, and creation with or without a photo. Report sources and types are loaded through
 * callbacks. getReport is a Kotlin suspend function as seen from Java, so it takes a Continuation
 * and returns Object.
 */
package fr.nornetor.core.reports.repositories.datasources.remote;

import fr.nornetor.core.common.webservices.NornetorCallback;
import fr.nornetor.core.engine.Bounds;
import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.core.reports.Report;
import fr.nornetor.core.reports.ReportSource;
import fr.nornetor.core.reports.ReportType;

import java.io.File;
import java.util.List;

import kotlin.coroutines.Continuation;

public interface RemoteReportDataSource {

    Report getById(long id);
    Object getReport(long id, Continuation<? super Report> $completion);
    List<Report> inBoundsV3(Bounds bounds);
    List<Report> nearGeometry(List<GeoPoint> geometry);
    boolean createReport(Report report);
    boolean createReportWithPhoto(Report report, File photo);
    void getReportSources(NornetorCallback<List<ReportSource>> callback);
    void getReportTypes(NornetorCallback<List<ReportType>> callback);
}
