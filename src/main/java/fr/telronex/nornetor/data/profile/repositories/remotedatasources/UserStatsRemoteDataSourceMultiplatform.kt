/*
 * Loads the signed-in user's statistics for a period over HTTP with Ktor. The user id comes from
 * clientOptions.accountParams. The period is sent in one of two ways: as a preconfigured period
 * key with the UNIQUE unit, or, for CUSTOM, as the custom key plus the unit and the formatted
 * start and end dates from the PeriodRequest. After the GET, throwIfError checks the response
 * before the body is deserialized into UserStats.
 */
package fr.telronex.nornetor.data.profile.repositories.remotedatasources

import fr.telronex.nornetor.data.common.clients.BaseRemoteDataSource
import fr.telronex.nornetor.data.common.clients.ClientOptions
import fr.telronex.nornetor.data.common.clients.exceptions.RemoteDataSourceException
import fr.telronex.nornetor.data.common.clients.extensions.throwIfError
import fr.telronex.nornetor.data.common.periods.PeriodRequest
import fr.telronex.nornetor.data.common.periods.PeriodUnit
import fr.telronex.nornetor.data.common.periods.PreconfiguredPeriod
import fr.telronex.nornetor.data.profile.UserStats
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter

class UserStatsRemoteDataSourceMultiplatform(clientOptions: ClientOptions) : BaseRemoteDataSource(clientOptions), UserStatsRemoteDataSource {
    override val contract: UserStatsContract = UserStatsContract(clientOptions.testEnvironment)

    companion object {
        enum class ParameterKeys(val keyName: String) {
            UNIT("unit"),
            PERIOD("period"),
            DATE_START("date_start"),
            DATE_END("date_end")
        }
    }

    override suspend fun get(preconfiguredPeriod: PreconfiguredPeriod, periodRequest: PeriodRequest?): UserStats {
        // Throws userNotAuthenticated before any request is built when accountParams is null.
        val accountParams = clientOptions.accountParams ?: throw RemoteDataSourceException.userNotAuthenticated
        val response = client.get(contract.load(accountParams.userId)) {
            setupHttpRequestBuilder(this)

            if (preconfiguredPeriod == PreconfiguredPeriod.CUSTOM) {
                // For CUSTOM a periodRequest is required. parameter returns Unit, so the elvis
                // branch runs only when periodRequest is null, and it throws from inside the
                // builder before any request is sent.
                periodRequest?.run {
                    parameter(ParameterKeys.PERIOD.keyName, PreconfiguredPeriod.CUSTOM.keyName)
                    parameter(ParameterKeys.UNIT.keyName, unit.keyName)
                    parameter(ParameterKeys.DATE_START.keyName, formattedStartDate)
                    parameter(ParameterKeys.DATE_END.keyName, formattedEndDate)
                } ?: run {
                    throw RemoteDataSourceException.missingCustomPeriodAttributes
                }
            } else {
                // Non-custom periods ignore any periodRequest passed in and always send the UNIQUE
                // unit.
                parameter(ParameterKeys.PERIOD.keyName, preconfiguredPeriod.keyName)
                parameter(ParameterKeys.UNIT.keyName, PeriodUnit.UNIQUE.keyName)
            }
        }
        response.throwIfError()
        return response.body()
    }
}
