package fr.nornetor.core.reports.repositories.datasources.local;

import fr.nornetor.core.reports.Report;

import java.util.List;

public interface RoomReportDao {

    void insert(Report... reports);

    Report get(long id);

    Report getById(long id);

    /**
     * The reports whose status is the given one.
     */
    List<Report> allNotSynced(String status);

    void clearWhereNotSynced(String status);

    /**
     * Removes the report with this local id.
     */
    void remove(String localId);

    void removeAllExceptUserReportNotSynced(String status);
}
