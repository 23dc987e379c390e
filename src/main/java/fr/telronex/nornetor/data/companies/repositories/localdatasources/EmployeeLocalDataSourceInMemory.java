/*
 * Keeps employees in memory, in a map from Long id to Employee.
 */
package fr.telronex.nornetor.data.companies.repositories.localdatasources;

import fr.telronex.nornetor.data.companies.Employee;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

public final class EmployeeLocalDataSourceInMemory implements EmployeeLocalDataSource {
    /**
     * The LinkedHashMap keeps insertion order, so getAll lists employees in the order they were
     * first put.
     */
    public Map<Long, Employee> employeeMap = new LinkedHashMap<>();

    @Override
    public List<Employee> getAll() {
        // toList builds a new list, so later map changes don't show in the returned list.
        return CollectionsKt.toList(this.employeeMap.values());
    }
}
