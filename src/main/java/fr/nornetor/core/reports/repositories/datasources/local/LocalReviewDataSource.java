package fr.nornetor.core.reports.repositories.datasources.local;

/**
 * Reviews kept on the device; nothing reads them through this source yet.
 */
public interface LocalReviewDataSource {
}
