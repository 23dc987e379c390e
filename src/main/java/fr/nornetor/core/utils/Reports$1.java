package fr.nornetor.core.utils;

import com.google.gson.reflect.TypeToken;

import fr.nornetor.core.reports.Report;

import java.util.ArrayList;

/**
 * Subclassing TypeToken keeps ArrayList<Report> available at runtime, so Gson can parse JSON lists
 * of it.
 */
class Reports$1 extends TypeToken<ArrayList<Report>>
{
    public Reports$1() {
    }
}
