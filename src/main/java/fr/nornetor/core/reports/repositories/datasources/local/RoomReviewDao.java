package fr.nornetor.core.reports.repositories.datasources.local;

/**
 * Review rows; nothing queries them through this DAO yet.
 */
public interface RoomReviewDao {
}
