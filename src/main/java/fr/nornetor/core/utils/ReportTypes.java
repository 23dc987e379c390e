/*
 * A Gson TypeToken subclass that keeps the full ArrayList<ReportType> type, which erasure would
 * otherwise lose.
 */
package fr.nornetor.core.utils;

import com.google.gson.reflect.TypeToken;

import fr.nornetor.core.reports.ReportType;

import java.util.ArrayList;

public class ReportTypes
{
    static class ReportTypeListToken extends TypeToken<ArrayList<ReportType>>
    {
        public ReportTypeListToken() {
        }
    }
}
