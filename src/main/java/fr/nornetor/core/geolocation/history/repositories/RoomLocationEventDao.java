package fr.nornetor.core.geolocation.history.repositories;

import java.util.List;

import fr.nornetor.core.geolocation.history.LocationEvent;

public interface RoomLocationEventDao {

    void insert(LocationEvent... locationEvents);

    void delete(String sessionId);

    long count();

    int count(String sessionId);

    /**
     * The events of a session in the order they were inserted.
     */
    List<LocationEvent> getPaginated(String sessionId, int offset, int limit);

    /**
     * The sessions that still have events.
     */
    List<String> sessionIds();
}
