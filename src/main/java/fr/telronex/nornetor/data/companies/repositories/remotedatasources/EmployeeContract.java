/*
 * Builds employee endpoint URLs for a user by passing fixed paths to getUrlWithHost.
 */
package fr.telronex.nornetor.data.companies.repositories.remotedatasources;

import fr.telronex.nornetor.data.common.clients.BaseContract;

public final class EmployeeContract extends BaseContract {

    public EmployeeContract(boolean useHost) {
        super(useHost);
    }

    public final String getEmployee(long userId) {
        return getUrlWithHost("/api/v1/users/" + userId + "/employees");
    }

    /**
     * Adds the employee id to the path, so user 7 with employee 3 passes
     * /api/v1/users/7/employees/3.
     */
    public final String updateEmployee(long userId, int employeeId) {
        return getUrlWithHost("/api/v1/users/" + userId + "/employees/" + employeeId);
    }

}
