/*
 * Lists employee roles, with administrator and animator each split into global and local scope.
 */
package fr.telronex.nornetor.data.companies

enum class EmployeeRole {
    AdministratorGlobal,
    AdministratorLocal,
    AnimatorGlobal,
    AnimatorLocal,
    Employee
}
