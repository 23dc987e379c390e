/*
 * Kotlin suspend functions in Java form, each taking a Continuation and returning Object, that
 * fetch employees and change an employee's newsletter choice.
 */
package fr.telronex.nornetor.data.companies.repositories.remotedatasources;

import fr.telronex.nornetor.data.companies.Employee;

import kotlin.coroutines.Continuation;

public interface EmployeeRemoteDataSource {

    Object get(Continuation<? super Employee> continuation);

    Object getAll(Continuation<? super java.util.List<Employee>> continuation);

    Object updateNewsletterPreference(Employee employee, boolean receiveNewsletter, Continuation<? super kotlin.Unit> continuation);

}
