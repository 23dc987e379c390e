/*
 * Fetches and updates the signed-in user's employee records over HTTP, using the client inherited
 * from BaseRemoteDataSource. Each call first needs account parameters in clientOptions and throws
 * userNotAuthenticated when they are null. It then builds its URL from the contract using the user
 * id and applies setupHttpRequestBuilder. It runs throwIfError on the response before anything
 * else happens.
 */
package fr.telronex.nornetor.data.companies.repositories.remotedatasources

import fr.telronex.nornetor.data.common.clients.BaseRemoteDataSource
import fr.telronex.nornetor.data.common.clients.ClientOptions
import fr.telronex.nornetor.data.common.clients.exceptions.RemoteDataSourceException
import fr.telronex.nornetor.data.common.clients.extensions.throwIfError
import fr.telronex.nornetor.data.companies.Employee
import fr.telronex.nornetor.data.companies.repositories.remotedatasources.payloads.UpdateNewsletterPayload
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.patch
import io.ktor.client.request.setBody

class EmployeeRemoteDataSourceMultiPlatform(clientOptions: ClientOptions) :
    BaseRemoteDataSource(clientOptions), EmployeeRemoteDataSource {

    /**
     * Created once per data source, with the options' testEnvironment flag passed in.
     */
    override val contract: EmployeeContract = EmployeeContract(clientOptions.testEnvironment)

    /**
     * Uses the same endpoint as getAll but keeps only the first record, so an empty list yields
     * null rather than an exception.
     */
    override suspend fun get(): Employee? {
        val accountParams =
            clientOptions.accountParams ?: throw RemoteDataSourceException.userNotAuthenticated
        val response = client.get(contract.getEmployee(accountParams.userId)) { setupHttpRequestBuilder() }
        response.throwIfError()
        // The endpoint answers with a list; only the first entry is relevant
        return response.body<List<Employee>>()
            .firstOrNull()
    }

    override suspend fun getAll(): List<Employee> {
        val accountParams =
            clientOptions.accountParams ?: throw RemoteDataSourceException.userNotAuthenticated
        val response = client.get(contract.getEmployee(accountParams.userId)) { setupHttpRequestBuilder() }
        response.throwIfError()
        return response.body<List<Employee>>()
    }

    /**
     * Sends only the newsletter flag as a PATCH, targeted by both the user id and the employee's
     * id; no response body is read.
     */
    override suspend fun updateNewsletterPreference(employee: Employee, receiveNewsletter: Boolean) {
        val accountParams =
            clientOptions.accountParams ?: throw RemoteDataSourceException.userNotAuthenticated
        val response = client.patch(contract.updateEmployee(accountParams.userId, employee.id)) {
            setupHttpRequestBuilder()
            setBody(UpdateNewsletterPayload(receiveNewsletter))
        }
        response.throwIfError()
    }
}
