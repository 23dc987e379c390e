/*
 * A Gson TypeToken subclass that keeps the full ArrayList<ReportSource> element type, which
 * erasure would otherwise lose.
 */
package fr.nornetor.core.utils;

import com.google.gson.reflect.TypeToken;

import fr.nornetor.core.reports.ReportSource;

import java.util.ArrayList;

public class ReportSources
{
    static class ReportSourceListToken extends TypeToken<ArrayList<ReportSource>>
    {
        public ReportSourceListToken() {
        }
    }
}
