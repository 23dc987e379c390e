/*
 * Fetches and sends reports over a Retrofit client. Most calls are blocking and return plain
 * results instead of throwing. Creating a report, with or without a photo sent as a multipart
 * part, turns the HTTP outcome into a boolean. Area and route loads ask for page 1, then recurse
 * on each page's nextPage and append every page into one list; a route load also stores that
 * combined list in the local report source. Types and sources are fetched asynchronously, saved to
 * their local sources before the optional callback runs, and retried once on a retryable failure.
 */
package fr.nornetor.core.reports.repositories.datasources.remote

import android.content.Context
import com.google.gson.reflect.TypeToken
import fr.nornetor.core.account.repositories.AccountRepository
import fr.nornetor.core.common.webservices.ClientFailure
import fr.nornetor.core.common.webservices.CommonRetrofitCallback
import fr.nornetor.core.common.webservices.NornetorCallback
import fr.nornetor.core.common.webservices.PaginatedResult
import fr.nornetor.core.common.webservices.adapters.GsonWebservices
import fr.nornetor.core.engine.Bounds
import fr.nornetor.core.engine.GeoPoint
import fr.nornetor.core.itinerary.extensions.GeometryEncoder
import fr.nornetor.core.itinerary.extensions.simplify
import fr.nornetor.core.reports.Report
import fr.nornetor.core.reports.ReportSource
import fr.nornetor.core.reports.ReportType
import fr.nornetor.core.reports.repositories.datasources.local.LocalReportDataSource
import fr.nornetor.core.reports.repositories.datasources.local.LocalReportSourceDataSource
import fr.nornetor.core.reports.repositories.datasources.local.LocalReportTypeDataSource
import fr.nornetor.core.utils.Doubles
import fr.nornetor.core.utils.ExceptionsHandler
import fr.nornetor.injects.bus.AppBus
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Retrofit
import java.io.File
import java.io.IOException
import java.io.InterruptedIOException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException

/**
 * The Retrofit instance is used only to build the client; the local sources receive route reports,
 * report types and report sources as they are loaded.
 */
class RetrofitReportDataSource(
  val context: Context,
  val bus: AppBus,
  restAdapter: Retrofit,
  val accountRepository: AccountRepository,
  val localReportDataSource: LocalReportDataSource,
  val localReportTypeDataSource: LocalReportTypeDataSource,
  val localReportSourceDataSource: LocalReportSourceDataSource
  ) : RemoteReportDataSource
{

  // Built once per instance from the ReportContract interface, and every request below goes
  // through it.
  val client: ReportContract = restAdapter.create(ReportContract::class.java)


  /*-----------------------------------------------------------*/
  /* region Creation / send to server                          */
  /*-----------------------------------------------------------*/


  /**
   * Create and send a report to the server.
   *
   * @param   report Report to create
   *
   * @return  True if the report is created on the server, false otherwise
   */
  override fun createReport(report: Report): Boolean
  {
    // execute() blocks the calling thread until the server answers. A non-2xx status gives false
    // without being reported, while an I/O failure is reported and also gives false. Other
    // exceptions are not caught and reach the caller.
    try
    {
      return client.createReport(report).execute().isSuccessful
    }
    catch (e: IOException)
    {
      ExceptionsHandler.handle(e)
      return false
    }
  }

  override fun createReportWithPhoto(report: Report, photo: File): Boolean
  {
    try
    {
      // The file is read only while the request is written during execute(), so errors reading the
      // photo land in the same IOException handler as network errors.
      val fileBody = photo.asRequestBody("multipart/form-data".toMediaTypeOrNull())
      val fileMultiPart = MultipartBody.Part.createFormData("photo", photo.name, fileBody)
      return client.createReportWithPhoto(report, fileMultiPart).execute().isSuccessful
    }
    catch (e: IOException)
    {
      ExceptionsHandler.handle(e)
      return false
    }
  }

  /*-----------------------------------------------------------*/
  /* endregion                                                 */
  /*-----------------------------------------------------------*/


  /*-----------------------------------------------------------*/
  /* region Load                                               */
  /*-----------------------------------------------------------*/

  /**
   * Get reports in given bounds.
   *
   * @param bounds  Bounds
   * @return        Reports in given bounds
   */
  override fun inBoundsV3(bounds: Bounds): MutableList<Report>
  {
    // Starts at page 1, so the caller receives every page the server links to, merged into one
    // list.
    return inBoundsV3(bounds, 1)
  }

  // Each call fetches one page and recurses for the next, so results stay in page order: 50
  // reports on page 1 and 12 on page 2 give a list of 62. A later page that fails returns an empty
  // list, so the earlier pages are still returned.
  fun inBoundsV3(bounds: Bounds, page: Int): MutableList<Report>
  {
    try
    {
      // The page number is followed by the bounds in the order west, east, north, south, each
      // formatted as text by Doubles.toStringWithoutExponent.
      val response = client.getReportsV3(
        page,
        Doubles.toStringWithoutExponent(bounds.west),
        Doubles.toStringWithoutExponent(bounds.east),
        Doubles.toStringWithoutExponent(bounds.north),
        Doubles.toStringWithoutExponent(bounds.south)).execute()
      if (response.isSuccessful)
      {
        // The anonymous subclass keeps the generic argument at runtime, so Gson builds Report
        // objects inside PaginatedResult rather than generic maps.
        val type = object : TypeToken<PaginatedResult<Report>>()
        {}.type
        // The raw body stream is parsed with the shared Gson instance, not by the call's
        // converter. A null result or a null result list gives an empty list, not an error.
        val paginatedResult: PaginatedResult<Report>? = GsonWebservices.instance.fromJson(response.body()?.charStream(), type) as PaginatedResult<Report>?
        return ArrayList<Report>().apply {
          paginatedResult?.results?.let {
            this.addAll(it)
            if (paginatedResult != null && paginatedResult.hasNextPage())
            {
              this.addAll(inBoundsV3(bounds, paginatedResult.nextPage ?: 0))
            }
          }
        }
      }
      // Reached only for a non-2xx response: the failure is converted to an exception and
      // reported, not thrown, and the method falls through to the empty list.
      ClientFailure.fromRetrofitResponse(response).toException().also(ExceptionsHandler::handle)
    }
    catch (e: UnknownHostException)
    {
    }
    catch (e: InterruptedIOException)
    {
    }
    catch (e: Exception)
    {
      // Unknown hosts and interrupted I/O, which includes socket timeouts, are dropped silently
      // above. Any other exception is reported here, and all three end with the empty list below.
      ExceptionsHandler.handle(e)
    }
    return ArrayList()
  }

  /**
   * Load reports near specified geometry.
   *
   * @param geometry  Geometry
   *
   * @return          Reports near specified geometry
   */
  override fun nearGeometry(geometry: List<GeoPoint>): MutableList<Report>
  {
    // Entering at page 1 is what makes the merged result get saved to the local report source.
    return nearGeometry(geometry, 1)
  }

  fun nearGeometry(geometry: List<GeoPoint>, page: Int): MutableList<Report>
  {
    try
    {
      // The route is simplified and encoded again for every page, because the recursion passes on
      // the original geometry.
      val response = client
        .getReportsNearGeometryV3(page, GeometryEncoder.encode(geometry.simplify())).execute()
      if (response.isSuccessful)
      {
        val type = object : TypeToken<PaginatedResult<Report>>()
        {}.type
        val paginatedResult: PaginatedResult<Report>? = GsonWebservices.instance.fromJson(response.body()?.charStream(), type)
        return ArrayList<Report>().apply {
          paginatedResult?.results?.let {
            this.addAll(it)
            if (paginatedResult != null && paginatedResult.hasNextPage())
            {
              this.addAll(nearGeometry(geometry, paginatedResult.nextPage ?: 0))
            }
          }
          // The recursive calls have already merged the later pages into this list, so one save
          // covers all of them. A successful page 1 with no results saves an empty list.
          if (page == 1)
          {
            this@RetrofitReportDataSource.localReportDataSource.save(this, null)
          }
        }
      }
      ClientFailure.fromRetrofitResponse(response).toException().also(ExceptionsHandler::handle)
    }
    catch (e: UnknownHostException)
    {
    }
    catch (e: InterruptedIOException)
    {
    }
    catch (e: Exception)
    {
      ExceptionsHandler.handle(e)
    }
    return ArrayList()
  }

  // Retrofit throws HttpException for a non-2xx status from a suspend call that returns the body
  // type, so an error status also ends up reported and null here.
  override suspend fun getReport(reportId: Long): Report?
  {
    return try
    {
      // Any exception other than cancellation is reported and turned into null.
      client.get(reportId)
    }
    catch (e: CancellationException)
    {
      // Rethrown so that cancelling the coroutine still stops it; the broader catch below would
      // otherwise swallow it as an ordinary failure.
      throw e
    }
    catch (e: Exception)
    {
      ExceptionsHandler.handle(e)
      null
    }
  }

  override fun getById(reportId: Long): Report?
  {
    try
    {
      // Blocking counterpart of getReport. A non-2xx status returns null without being reported,
      // any thrown exception is reported and returns null, and a 2xx response with an empty body
      // also yields null.
      val response: retrofit2.Response<Report> = client.getById(reportId).execute()
      if (response.isSuccessful)
      {
        return response.body()
      }
    }
    catch (e: Exception)
    {
      ExceptionsHandler.handle(e)
    }
    return null
  }

  /*-----------------------------------------------------------*/
  /* endregion                                                 */
  /*-----------------------------------------------------------*/


  /*-----------------------------------------------------------*/
  /* region Types                                              */
  /*-----------------------------------------------------------*/

  override fun getReportTypes(callback: NornetorCallback<List<ReportType>>?)
  {
    // Even with a null callback the request still runs and refreshes the local type source.
    getReportTypes(callback, true)
  }

  private fun getReportTypes(callback: NornetorCallback<List<ReportType>>?, canRetry: Boolean)
  {
    // enqueue returns at once, and the outcome arrives later through CommonRetrofitCallback as
    // onSuccess or as a ClientFailure in onFailure.
    client.reportTypes().enqueue(CommonRetrofitCallback(object : NornetorCallback<ArrayList<ReportType>>
                                                        {
                                                          override fun onSuccess(reportTypes: ArrayList<ReportType>)
                                                          {
                                                            // Saving before notifying means a callback that
                                                            // reads the local type source already sees the new
                                                            // list.
                                                            this@RetrofitReportDataSource.localReportTypeDataSource.save(reportTypes)
                                                            callback?.onSuccess(reportTypes)
                                                          }

                                                          override fun onFailure(failure: ClientFailure)
                                                          {
                                                            if (failure.isRetryable && canRetry)
                                                            {
                                                              // A retryable failure re-enqueues the same request
                                                              // once; a second failure goes to the callback.
                                                              getReportTypes(callback, false)
                                                            }
                                                            else
                                                            {
                                                              callback?.onFailure(failure)
                                                            }
                                                          }
                                                        }))
  }

  override fun getReportSources(callback: NornetorCallback<List<ReportSource>>?)
  {
    getReportSources(callback, true)
  }

  private fun getReportSources(callback: NornetorCallback<List<ReportSource>>?, canRetry: Boolean)
  {
    client.reportSources().enqueue(CommonRetrofitCallback(object : NornetorCallback<ArrayList<ReportSource>>
                                                          {
                                                            override fun onSuccess(reportSources: ArrayList<ReportSource>)
                                                            {
                                                              // Same order as for types: cache first, then the
                                                              // optional callback; a retryable failure repeats
                                                              // once.
                                                              this@RetrofitReportDataSource.localReportSourceDataSource.save(reportSources)
                                                              callback?.onSuccess(reportSources)
                                                            }

                                                            override fun onFailure(failure: ClientFailure)
                                                            {
                                                              if (failure.isRetryable && canRetry)
                                                              {
                                                                getReportSources(callback, false)
                                                              }
                                                              else
                                                              {
                                                                callback?.onFailure(failure)
                                                              }
                                                            }
                                                          }))
  }

  /*-----------------------------------------------------------*/
  /* endregion                                                 */
  /*-----------------------------------------------------------*/

}
