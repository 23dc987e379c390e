package fr.nornetor.core.utils;

import com.google.gson.reflect.TypeToken;

import fr.nornetor.core.reports.ReportType;

import java.util.ArrayList;

/**
 * Subclassing TypeToken keeps ArrayList<ReportType> available at runtime, so Gson can parse JSON
 * lists of it.
 */
class ReportTypes$1 extends TypeToken<ArrayList<ReportType>>
{
    public ReportTypes$1() {
    }
}
