/*
 * Fetches A/B tests through a Retrofit client and copies each successful response into the local
 * data source before the caller hears of it. There are two flows. The pre-registration call only
 * downloads the tests. The post-registration call uploads the locally stored list and stores
 * whatever list the server returns in its place. Failures are passed to the caller and leave local
 * storage untouched. The callback may be null, and the response is saved either way.
 */
package fr.nornetor.core.abtesting.repositories.datasources.remote

import android.content.Context
import fr.nornetor.core.abtesting.AbTestList
import fr.nornetor.core.abtesting.repositories.datasources.local.LocalAbTestingDataSource
import fr.nornetor.core.account.repositories.AccountRepository
import fr.nornetor.core.common.webservices.ClientFailure
import fr.nornetor.core.common.webservices.CommonRetrofitCallback
import fr.nornetor.core.common.webservices.NornetorCallback
import retrofit2.Retrofit

class RetrofitAbTestingDataSource(
    private val context: Context,
    private val accountRepository: AccountRepository,
    restAdapter: Retrofit,
    private val localAbTestingDataSource: LocalAbTestingDataSource
) :
    RemoteAbTestingDataSource {

    private val client: AbTestingContract;

    init {
        // The client is built once here from the contract interface, and the Retrofit instance
        // itself is not kept.
        this.client = restAdapter.create(AbTestingContract::class.java)
    }

    override fun getPreRegistrationAbTests(callback: NornetorCallback<AbTestList>?) {
        client.preRegistrationAbTests().enqueue(CommonRetrofitCallback(object :
            NornetorCallback<AbTestList> {
            override fun onSuccess(abTests: AbTestList) {
                // Saving comes before the callback, so code run from onSuccess already sees the
                // new list when it reads local tests.
                localAbTestingDataSource.saveAbTests(abTests)
                callback?.onSuccess(abTests)
            }

            override fun onFailure(failure: ClientFailure) {
                callback?.onFailure(failure)
            }

        }))
    }

    override fun bindAbTestsToUserAfterRegistrations(callback: NornetorCallback<AbTestList>?) {
        // Bind the locally stored AB tests to the current user
        val abTestList = localAbTestingDataSource.getAbTests()
        client.bindAbTestsToUserAfterRegistrations(abTestList).enqueue(
            CommonRetrofitCallback(
                object : NornetorCallback<AbTestList> {
                    override fun onSuccess(abTests: AbTestList) {
                        // The server's answer replaces the list that was just uploaded.
                        localAbTestingDataSource.saveAbTests(abTests)
                        callback?.onSuccess(abTests)
                    }

                    override fun onFailure(failure: ClientFailure) {
                        callback?.onFailure(failure)
                    }
                }
            )
        )
    }
}
