package fr.nornetor.core.parkings;

import androidx.room.RoomDatabase;

import fr.nornetor.core.parkings.repositories.datasources.local.RoomBikeParkingDao;

/**
 * Test database holding the BikeParking table, built by Room.inMemoryDatabaseBuilder through
 * ParkingTestDatabase_Impl, so the app's own RoomBikeParkingDao_Impl runs on real SQLite.
 */
public abstract class ParkingTestDatabase extends RoomDatabase {

    public abstract RoomBikeParkingDao bikeParkingDao();
}
