/*
 * Fetches reports inside the given bounds from the remote source on a background thread, saves
 * them to the local source, then on the main thread hands them to the renderer's report manager.
 * Cancellation is checked before the fetch, after it, and before display. A null result, from
 * cancellation or missing bounds, displays nothing.
 */
package fr.nornetor.views.map.tasks

import android.os.AsyncTask
import android.util.Log

import com.google.gson.reflect.TypeToken

import fr.nornetor.core.common.webservices.PaginatedResult
import fr.nornetor.core.engine.Bounds
import fr.nornetor.core.reports.Report
import fr.nornetor.core.reports.repositories.datasources.local.LocalReportDataSource
import fr.nornetor.core.reports.repositories.datasources.remote.RemoteReportDataSource
import fr.nornetor.views.map.presenters.models.ReportMapViewModelRenderer

import java.lang.ref.WeakReference

class RefreshReportsOnMapAsyncTask(
        renderer: ReportMapViewModelRenderer,
        @JvmField val bounds: Bounds?,
        @JvmField val remoteReportDataSource: RemoteReportDataSource,
        @JvmField val localReportDataSource: LocalReportDataSource
) : AsyncTask<String, Void, List<Report>?>() {

    /**
     * Held weakly so a pending task does not keep the renderer alive; onPostExecute silently drops
     * the result once it has been collected.
     */
    @JvmField
    val rendererwReference: WeakReference<ReportMapViewModelRenderer> = WeakReference(renderer)

    override fun onPostExecute(list: List<Report>?) {
        if (this.isCancelled) {
            return
        }
        val renderer = rendererwReference.get() ?: return
        if (renderer.mapView != null && list != null) {
            // Reports are shown only when the renderer still has a map view and agrees to display.
            if (renderer.shouldDisplay()) {
                renderer.mapView.reportManager.display(list)
            }
        }
    }

    override fun doInBackground(vararg params: String): List<Report>? {
        if (this.isCancelled) {
            return null
        }

        if (bounds == null) {
            return null
        }

        Log.w("coucou", "123" + object : TypeToken<PaginatedResult<Report>>() {}.type)

        val list: List<Report> = remoteReportDataSource.inBoundsV3(bounds)

        // A task cancelled during the remote fetch neither saves nor returns the reports.
        if (this.isCancelled) {
            return null
        }

        localReportDataSource.save(list, null)

        return list
    }
}
