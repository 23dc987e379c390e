/*
 * Checks RoomBikeParkingDao on an in-memory ParkingTestDatabase that is opened before and closed
 * after every test, so no rows carry over. The tests cover the bounding-box queries with and
 * without the station filter, and a second insert under an existing id.
 */
package fr.nornetor.core.parkings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.room.Room;

import fr.nornetor.core.parkings.repositories.datasources.local.RoomBikeParkingDao;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Bike parkings: the map asks the local store for the parkings inside the visible area,
 * only the parking stations when zoomed out; the panel stores the full parking it loads over the
 * condensed one.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomBikeParkingDaoTest {
    private ParkingTestDatabase database;
    private RoomBikeParkingDao dao;

    @Before
    public void openDatabase() {
        // allowMainThreadQueries is needed because the DAO is called straight from the test
        // thread, which Room otherwise rejects.
        database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ParkingTestDatabase.class)
                .allowMainThreadQueries().build();
        dao = database.bikeParkingDao();
    }

    @After
    public void closeDatabase() {
        database.close();
    }

    /**
     * A condensed parking where only id, position and the station flag vary; every other field is
     * null, false or 0.
     */
    private static BikeParking parking(long id, double latitude, double longitude, boolean station) {
        return new BikeParking(id, latitude, longitude, null, false, station, false, null, null, 0);
    }

    private static List<Long> ids(List<BikeParking> parkings) {
        List<Long> ids = new ArrayList<>();
        for (BikeParking parking : parkings) {
            ids.add(parking.getId());
        }
        return ids;
    }

    @Test
    public void inBoundsKeepsTheParkingsInsideTheAreaAndStationsOnlyWhenAsked() {
        // The box is latitude 45–46 and longitude 4–5. Parkings 1 and 2 lie inside it, while 3
        // sits at latitude 47, north of the box, even though it is a station.
        dao.insert(parking(1, 45.5, 4.5, false), parking(2, 45.6, 4.6, true), parking(3, 47.0, 4.5, true));

        // north, south, east, west as RoomBikeParkingDataSource passes them
        List<Long> all = ids(dao.inBounds(46.0, 45.0, 5.0, 4.0));
        List<Long> stations = ids(dao.inBoundsStation(46.0, 45.0, 5.0, 4.0));

        assertEquals(2, all.size());
        assertTrue(all.contains(1L) && all.contains(2L));
        // Only parking 2 is both inside the box and a station.
        assertEquals(List.of(2L), stations);
    }

    @Test
    public void savingTheLoadedParkingReplacesTheCondensedOne() {
        dao.insert(parking(7, 45.5, 4.5, false));
        // Same id 7 with the details filled in; reading it back must give these values, not the
        // condensed ones.
        BikeParking details = new BikeParking(7, 45.5, 4.5, "LYON-7", true, false, false, "TCL", "https://example.invalid", 24);

        dao.insert(details);

        BikeParking stored = dao.get(7);
        assertEquals("LYON-7", stored.getCode());
        assertEquals(24, stored.getCapacity());
        assertTrue(stored.isSheltered());
    }
}
