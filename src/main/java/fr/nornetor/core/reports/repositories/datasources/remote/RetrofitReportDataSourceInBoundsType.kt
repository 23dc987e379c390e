/*
 * Captures ArrayList<Report> as a Gson type token that keeps the generic type at runtime.
 */
package fr.nornetor.core.reports.repositories.datasources.remote

import com.google.gson.reflect.TypeToken
import fr.nornetor.core.reports.Report
import java.util.ArrayList

class RetrofitReportDataSourceInBoundsType : TypeToken<ArrayList<Report>>()
