/*
 * Gives read access to every locally held Employee.
 */
package fr.telronex.nornetor.data.companies.repositories.localdatasources;

import fr.telronex.nornetor.data.companies.Employee;

import java.util.List;

public interface EmployeeLocalDataSource {
    List<Employee> getAll();
}
