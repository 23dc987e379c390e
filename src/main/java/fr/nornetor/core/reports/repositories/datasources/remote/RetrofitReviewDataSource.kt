/*
 * Loads and posts reviews through a Retrofit ReviewContract client and passes each outcome to an
 * optional NornetorCallback. Requests are enqueued, so each method returns before the server
 * answers. Results go straight to the caller with no local caching and no retry. A null review is
 * turned into a BAD_REQUEST failure before any request is built.
 */
package fr.nornetor.core.reports.repositories.datasources.remote

import android.content.Context
import fr.nornetor.core.account.repositories.AccountRepository
import fr.nornetor.core.common.webservices.ClientFailure
import fr.nornetor.core.common.webservices.CommonRetrofitCallback
import fr.nornetor.core.common.webservices.NornetorCallback
import fr.nornetor.core.reports.Review
import fr.nornetor.injects.bus.AppBus
import retrofit2.Retrofit

class RetrofitReviewDataSource(
  val context: Context,
  bus: AppBus,
  restAdapter: Retrofit,
  repository: AccountRepository
  ) : RemoteReviewDataSource
{
  // Created once from the Retrofit instance; the bus and account repository arguments are not kept
  // as properties.
  val client: ReviewContract = restAdapter.create(ReviewContract::class.java)

  /*-----------------------------------------------------------*/
  /* region Reviews                                            */
  /*-----------------------------------------------------------*/

  override fun loadReportReviews(id: String, callback: NornetorCallback<List<Review>>?)
  {
    // Only the report id is given; the ride, ride set and POI ids are passed as null.
    loadReviews(id, null, null, null, callback)
  }

  // The four ids go to getObjectReviews in this order, and only reportId is non-nullable.
  fun loadReviews(reportId: String, rideId: String?, rideSetId: String?, poiId: String?, callback: NornetorCallback<List<Review>>?)
  {
    client
      .getObjectReviews(reportId, rideId, rideSetId, poiId)
      .enqueue(CommonRetrofitCallback(object : NornetorCallback<ArrayList<Review>>
                                      {
                                        override fun onSuccess(data: ArrayList<Review>)
                                        {
                                          callback?.onSuccess(data)
                                        }

                                        // Every failure, retryable or not, is handed to the
                                        // caller, which may choose when to load again.
                                        override fun onFailure(failure: ClientFailure)
                                        {
                                          callback?.onFailure(failure)
                                        }
                                      }))
  }

  override fun sendReview(review: Review?, callback: NornetorCallback<Review>?)
  {
    if (review == null)
    {
      // This failure is delivered synchronously, on the caller's thread and before sendReview
      // returns, whereas network outcomes arrive later from the enqueued call. With a null
      // callback nothing is reported at all.
      val badRequestClientFailure = ClientFailure.failureType(ClientFailure.Type.BAD_REQUEST)
      callback?.onFailure(badRequestClientFailure)
      return
    }

    // The review is sent as given, and onSuccess hands back the Review the server returns, not the
    // one passed in.
    client
      .createReview(review)
      .enqueue(CommonRetrofitCallback(object : NornetorCallback<Review>
                                      {
                                        override fun onSuccess(data: Review)
                                        {
                                          callback?.onSuccess(data)
                                        }

                                        // Sending is never retried; every failure
                                        // goes straight to the callback.
                                        override fun onFailure(failure: ClientFailure)
                                        {
                                          callback?.onFailure(failure)
                                        }
                                      }))
  }
  /*-----------------------------------------------------------*/
  /* endregion                                                 */
  /*-----------------------------------------------------------*/
}
