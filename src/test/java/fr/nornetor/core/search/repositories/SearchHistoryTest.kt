/*
 * Adds addresses to the SearchHistoryRepository taken from the app's Hilt graph and checks the
 * order and length of the stored history.
 */
package fr.nornetor.core.search.repositories

import fr.nornetor.App
import fr.nornetor.DaggerApp_HiltComponents_SingletonC
import fr.nornetor.core.engine.GeoAddress
import fr.nornetor.core.engine.GeoPoint
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Address search: the search history SearchFragment reads (from the app's Hilt graph)
 * holds the two latest distinct addresses, latest first.
 */
@RunWith(RobolectricTestRunner::class)
class SearchHistoryTest {

    private val graph = (RuntimeEnvironment.getApplication() as App).generatedComponent()
            as DaggerApp_HiltComponents_SingletonC.SingletonCImpl
    private val history = graph.provideGeoAddressSearchHistoryRepositoryProvider.get() as SearchHistoryRepository

    @Test
    fun historyMovesARepeatToTheFrontKeepsTwoAndSkipsUntitledAddresses() {
        val a = GeoAddress("A", "1 rue A", 45.1, 4.1)
        val b = GeoAddress("B", "2 rue B", 45.2, 4.2)
        val c = GeoAddress("C", "3 rue C", 45.3, 4.3)

        history.addGeoAddress(a)
        history.addGeoAddress(b)
        history.addGeoAddress(a)
        // Adding a, b, a gives [a, b]: the repeat moves to the front instead of appearing twice.
        assertEquals(listOf(a, b), history.geoAddressesHistory)

        history.addGeoAddress(c)
        history.addGeoAddress(GeoAddress(GeoPoint(45.4, 4.4)))
        // c pushes b out at the cap of two, and the address built from a point alone, with no
        // title, is not added, giving [c, a].
        assertEquals(listOf(c, a), history.geoAddressesHistory)
        assertTrue(history.bikeStationsHistory.isEmpty())
    }
}
