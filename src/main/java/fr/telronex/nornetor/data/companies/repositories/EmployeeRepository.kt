/*
 * Forwards employee reads and newsletter-preference updates to the injected remote data source,
 * without caching or reshaping the results.
 */
package fr.telronex.nornetor.data.companies.repositories

import fr.telronex.nornetor.data.companies.Employee
import fr.telronex.nornetor.data.companies.repositories.remotedatasources.EmployeeRemoteDataSource

class EmployeeRepository(private val employeeRemoteDataSource: EmployeeRemoteDataSource) {

    /**
     * Returns null when the source finds no employee; which single record counts is decided by the
     * source.
     */
    suspend fun get(): Employee? {
        return employeeRemoteDataSource.get()
    }

    /**
     * Every employee record of the user, one per partner company.
     */
    suspend fun getAll(): List<Employee> = employeeRemoteDataSource.getAll()

    suspend fun updateNewsletterPreference(employee: Employee, receiveNewsletter: Boolean) =
        employeeRemoteDataSource.updateNewsletterPreference(employee, receiveNewsletter)
}
