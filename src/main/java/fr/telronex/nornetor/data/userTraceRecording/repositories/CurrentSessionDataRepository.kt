/*
 * Keeps incoming location events in an in-memory buffer guarded by a mutex and writes them to the
 * location event store in batches, while session records (pauses, end date) live in a separate
 * session store. addLocationEvent flushes the buffer once its first and last points are more than
 * 50 apart. Any read that needs complete event data flushes first, so stored events include
 * buffered ones. stopSession flushes, deletes events after the end date, returns the assembled
 * session and then clears both stores.
 */
package fr.telronex.nornetor.data.userTraceRecording.repositories

import fr.telronex.nornetor.data.userTraceRecording.CurrentSessionData
import fr.telronex.nornetor.data.userTraceRecording.LocationEvent
import fr.telronex.nornetor.data.userTraceRecording.RecordingEventSource
import fr.telronex.nornetor.data.userTraceRecording.UnconsolidatedSession
import fr.telronex.nornetor.data.userTraceRecording.repositories.localdatasources.CurrentSessionDataLocalDataSource
import fr.telronex.nornetor.data.userTraceRecording.repositories.localdatasources.LocationEventLocalDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.datetime.Instant

class CurrentSessionDataRepository(
    private val currentSessionDataLocalDataSource: CurrentSessionDataLocalDataSource,
    private val locationEventLocalDataSource: LocationEventLocalDataSource
) {

    companion object

    /**
     * Set outside the mutex on each added event and reset to null by clearLocationEventsMemory.
     */
    var lastLocationEvent: LocationEvent? = null
        private set

    /**
     * Events accepted but not yet written; addLocationEvent and flushInLocationEventsMemory change
     * it only while holding the mutex.
     */
    private val locationEventsToSave = mutableListOf<LocationEvent>()

    private val flushInLocationEventsMemoryMutex = Mutex()

    suspend fun initSession(inSessionId: String, source: RecordingEventSource) {
        // Buffered events are flushed, not discarded, so leftovers from earlier recording are
        // written before the new session record is added.
        clearLocationEventsMemory()
        currentSessionDataLocalDataSource.add(inSessionId, source)
    }

    suspend fun addLocationEvent(locationEvent: LocationEvent) {
        withContext(Dispatchers.IO) {
            // A copy is taken inside the lock so the distance check works on a stable list; the
            // lock is released before flushing because kotlinx Mutex is not reentrant and flushing
            // inside it would suspend forever.
            val bufferedEvents = flushInLocationEventsMemoryMutex.withLock {
                locationEventsToSave.add(locationEvent)
                locationEventsToSave.toList()
            }
            lastLocationEvent = locationEvent
            // Example: a single buffered event never flushes here; with two events 60 apart, both
            // are written and the buffer empties.
            if (bufferedEvents.size >= 2) {
                val distance =
                    bufferedEvents.last().geoPoint.distanceTo(bufferedEvents.first().geoPoint)
                // Flush the buffer once the first and last buffered points are more than 50 apart
                if (distance > 50.0) {
                    flushInLocationEventsMemory()
                }
            }
        }
    }

    suspend fun addPause(inSessionId: String) {
        withContext(Dispatchers.IO) {
            flushInLocationEventsMemory()
            // The pause is recorded as the index of the last stored event, e.g. 10 stored events
            // give pause index 9; with no stored events no pause is added.
            val nbLocationEvents = countLocationEvents(inSessionId)
            if (nbLocationEvents > 0) {
                currentSessionDataLocalDataSource.addPause(inSessionId, nbLocationEvents - 1)
            }
        }

    }

    suspend fun getCurrent(inSessionId: String, withLocationEvent: Boolean): CurrentSessionData? {
        return withContext(Dispatchers.IO) {
            // Only flushed when events are requested, so a metadata-only read skips the write.
            if (withLocationEvent) {
                flushInLocationEventsMemory()
            }
            val currentSessionData = currentSessionDataLocalDataSource.get(inSessionId)
            if (withLocationEvent && currentSessionData != null) {
                // Events are appended to the list held by the returned session object.
                currentSessionData.locationEvents.addAll(
                    getAllLocationEvents(inSessionId)
                )
            }
            currentSessionData
        }
    }

    suspend fun addEndDateTime(inSessionId: String, instant: Instant) {
        currentSessionDataLocalDataSource.addEndDateTime(inSessionId, instant)
    }

    suspend fun removeEndDateTime(inSessionId: String) {
        currentSessionDataLocalDataSource.removeEndDateTime(inSessionId)
    }

    /**
     * Deletes stored events later than the session's end date; does nothing if the session or its
     * end date is missing. This does not flush, so buffered events are not trimmed unless the
     * caller flushes first.
     */
    suspend fun clearLastLocationsIfNeeded(inSessionId: String) {
        getCurrent(inSessionId, false)?.let { sessionData ->
            sessionData.endDateTime?.let {
                locationEventLocalDataSource.deleteAfterEndDateTime(inSessionId, it)
            }
        }
    }

    suspend fun stopSession(inSessionId: String): CurrentSessionData? {
        return withContext(Dispatchers.IO) {
            // The order matters: flush so every event is stored, trim past the end date, read the
            // full session, then clear. If there is no session record, null is returned and
            // nothing is cleared.
            flushInLocationEventsMemory()
            clearLastLocationsIfNeeded(inSessionId)
            getCurrent(inSessionId, true)?.let {
                currentSessionDataLocalDataSource.clear(inSessionId)
                locationEventLocalDataSource.clear(inSessionId)
                it
            }
        }
    }

    suspend fun removeLastPauseOnStopIfNeeded(inSessionId: String) {
        withContext(Dispatchers.IO) {
            getCurrent(inSessionId, false)?.let { currentSessionData ->
                if (currentSessionData.pauseIndices.isNotEmpty()) {
                    // The count includes buffered events, so a pause at or beyond the last event
                    // index has no events after it. Example: pause 9 with 10 events is removed;
                    // with 12 events it is kept.
                    if (currentSessionData.pauseIndices.last() >= countLocationEventsForCurrentSession(
                            inSessionId
                        ) - 1
                    ) {
                        currentSessionDataLocalDataSource.removePause(
                            inSessionId,
                            currentSessionData.pauseIndices.last()
                        )
                    }
                }
            }
        }
    }

    suspend fun countLocationEvents(inSessionId: String): Int {
        return withContext(Dispatchers.IO) {
            locationEventLocalDataSource.countForSession(inSessionId)
        }
    }

    suspend fun countLocationEventsForCurrentSession(inCurrentSessionId: String): Int {
        return withContext(Dispatchers.IO) {
            // Unlike countLocationEvents, this adds events still waiting in the buffer.
            locationEventsToSave.size + locationEventLocalDataSource.countForSession(
                inCurrentSessionId
            )
        }
    }

    suspend fun getSessionIds(): List<String> {
        return withContext(Dispatchers.IO) {
            locationEventLocalDataSource.getSessionIds()
        }
    }

    suspend fun getUnconsolidatedSessions(schedulingDatetime: Instant): List<UnconsolidatedSession> {
        return withContext(Dispatchers.IO) {
            currentSessionDataLocalDataSource.getUnconsolidatedSessions(schedulingDatetime)
        }
    }

    suspend fun flushInLocationEventsMemory() {
        withContext(Dispatchers.IO) {
            flushInLocationEventsMemoryMutex.withLock {
                if (locationEventsToSave.isNotEmpty()) {
                    // The buffer is copied, emptied and written while the lock is held, so a
                    // concurrent add waits until the write finishes; an empty buffer causes no
                    // write.
                    val listToSave = locationEventsToSave.toMutableList()
                    locationEventsToSave.removeAll(listToSave)
                    locationEventLocalDataSource.addList(
                        listToSave
                    )
                }
            }
        }
    }

    suspend fun clearLocationEventsMemory() {
        // Reset before the flush.
        lastLocationEvent = null
        flushInLocationEventsMemory()
    }

    suspend fun getAllLocationEvents(inSessionId: String) : List<LocationEvent> {
        return withContext(Dispatchers.IO) {
            val locationEvents = arrayListOf<LocationEvent>()
            val nbPerPageLoad = 200
            // The count is read once; pages are fetched at offsets 0, 200, 400… Example: 450
            // events give three requests, subtracting 200, 200 and 50.
            var nbRemainingLocations = locationEventLocalDataSource.countForSession(inSessionId)
            var pageIndex = 0
            while (nbRemainingLocations > 0) {
                val offset = (pageIndex * nbPerPageLoad)
                val nbPageLocations = if (nbRemainingLocations < nbPerPageLoad) nbRemainingLocations else nbPerPageLoad
                // Each request asks for a full 200; the last page simply returns fewer.
                val paginationLocations = locationEventLocalDataSource.getPaginated(inSessionId, offset, nbPerPageLoad)
                locationEvents.addAll(paginationLocations)
                nbRemainingLocations -= nbPageLocations
                pageIndex++
            }
            locationEvents
        }
    }

}
