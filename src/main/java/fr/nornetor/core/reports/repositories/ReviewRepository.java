/*
 * Declares a repository interface that has no methods of its own.
 */
package fr.nornetor.core.reports.repositories;

public interface ReviewRepository  {
}
