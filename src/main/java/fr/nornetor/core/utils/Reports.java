/*
 * A Gson TypeToken subclass that keeps the full ArrayList<Report> type, which erasure would
 * otherwise lose.
 */
package fr.nornetor.core.utils;

import com.google.gson.reflect.TypeToken;

import fr.nornetor.core.reports.Report;

import java.util.ArrayList;

public class Reports
{
    static class ReportListToken extends TypeToken<ArrayList<Report>>
    {
        public ReportListToken() {
        }
    }
}
