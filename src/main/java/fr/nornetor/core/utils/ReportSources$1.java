package fr.nornetor.core.utils;

import com.google.gson.reflect.TypeToken;

import fr.nornetor.core.reports.ReportSource;

import java.util.ArrayList;

/**
 * Subclassing TypeToken keeps ArrayList<ReportSource> available at runtime, so Gson can parse JSON
 * lists of it.
 */
class ReportSources$1 extends TypeToken<ArrayList<ReportSource>>
{
    public ReportSources$1() {
    }
}
