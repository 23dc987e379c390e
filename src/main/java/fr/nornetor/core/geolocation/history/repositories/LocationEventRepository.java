package fr.nornetor.core.geolocation.history.repositories;

import java.util.List;

import fr.nornetor.core.geolocation.history.LocationEvent;

/**
 * The locations recorded during ride sessions, kept in the Room database until a trace is built
 * from them.
 */
public interface LocationEventRepository {

    void flushInMemoryLocationEvents();

    void clear(String sessionId);

    LocationEvent getLast();

    LocationEvent getFirst();

    long count();

    long countForSession();

    int countForSession(String sessionId);

    long getMaxSpeed();

    long getDistance();

    double getDuration();

    long getVerticalGain();

    double getAverageSpeed();

    List<LocationEvent> getPaginated(String sessionId, int offset, int limit);

    List<String> getSessionIds();
}
