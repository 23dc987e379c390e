/*
 * Checks RoomUserPlaceDao on an in-memory Db that is opened before and closed after every test. Db
 * declares no DAO, so the test builds RoomUserPlaceDao_Impl on the database itself. The tests
 * cover lookups by type, position and address, replacement under the same id, and removal.
 */
package fr.nornetor.core.userplaces.repositories.datasources.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import fr.nornetor.core.userplaces.UserPlace;
import fr.nornetor.core.userplaces.UserPlaceType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The user places behind favourites, stored through RoomUserPlaceDao_Impl in a Room
 * database holding the UserPlace table as NornetorRoomDatabase_Impl creates it.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomUserPlaceDaoTest {

    /** Room finds its implementation by name: RoomUserPlaceDaoTest_Db_Impl. */
    public abstract static class Db extends RoomDatabase {
    }

    private Db db;
    private RoomUserPlaceDao dao;

    @Before
    public void open() {
        // In memory, with main-thread queries allowed because the DAO runs on the test thread.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), Db.class)
                .allowMainThreadQueries()
                .build();
        dao = new RoomUserPlaceDao_Impl(db);
    }

    @After
    public void close() {
        db.close();
    }

    @Test
    public void homeWorkAndFavouritesComeBackByType() {
        // One HOME, one WORK, one OTHER, and one place with neither title nor type.
        dao.insert(new UserPlace(1, 48.85, 2.35, "Home", "1 rue A", UserPlaceType.HOME),
                new UserPlace(2, 48.86, 2.36, "Office", "2 rue B", UserPlaceType.WORK),
                new UserPlace(3, 48.87, 2.37, "Bakery", "3 rue C", UserPlaceType.OTHER),
                new UserPlace(4, 48.88, 2.38, null, "4 rue D", null));

        assertEquals(4, dao.count());
        assertEquals("Home", dao.getHome().getTitle());
        assertEquals("Office", dao.getWork().getTitle());
        List<Long> favourites = new ArrayList<>();
        for (UserPlace place : dao.getFavoriteOnly()) {
            favourites.add(place.getId());
        }
        // Favourites are the OTHER place and the place without a type, in id order; HOME and WORK
        // are left out.
        assertEquals(List.of(3L, 4L), favourites);
        // Looks up the exact coordinates of place 3.
        assertEquals(3L, dao.getFromPosition(48.87, 2.37).getId());
        assertEquals(4L, dao.getFromAddress("4 rue D").getId());
    }

    @Test
    public void savingAgainUnderTheSameIdReplacesAndRemoveDeletes() {
        dao.insert(new UserPlace(7, 45.0, 5.0, "Gym", "7 rue E", UserPlaceType.OTHER));
        dao.insert(new UserPlace(7, 45.0, 5.0, "Climbing gym", "7 rue E", UserPlaceType.OTHER));

        // The second insert under id 7 replaces the first, leaving one row with the newer title.
        assertEquals(1, dao.count());
        assertEquals("Climbing gym", dao.get(7).getTitle());

        dao.remove(7);
        assertNull(dao.get(7));
        // No HOME place is stored in this test, so getHome returns null.
        assertNull(dao.getHome());
    }
}
