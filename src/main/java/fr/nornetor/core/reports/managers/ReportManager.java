/*
 * Combines refreshable data management and enable/disable control with a request to upload stored
 * reports.
 */
package fr.nornetor.core.reports.managers;

import fr.nornetor.core.common.managers.EnablableManager;
import fr.nornetor.core.common.managers.RefreshableDataManager;

public interface ReportManager extends RefreshableDataManager, EnablableManager {

    void uploadReports();
}
