/*
 * Report selection event built from either a Report or its id; each constructor fills one field,
 * leaving the other null.
 */
package fr.nornetor.views.map.events;

import fr.nornetor.core.reports.Report;

public class OnReportSelectedEvent {

    public Report report;
    public String reportId;

    public OnReportSelectedEvent(Report report) {
        this.report = report;
    }

    public OnReportSelectedEvent(String reportId) {
        this.reportId = reportId;
    }
}
