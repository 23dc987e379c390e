/*
 * Tests of MinimalRide.getCreatorName, of the ExploreRoutes path builders and of one compose
 * render, under Robolectric for the last. The ride helper fixes the ride centre and varies only
 * partners and creator.
 */
package fr.nornetor.views.explore.ui

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.navigation.NavHostController
import fr.nornetor.core.engine.GeoPoint
import fr.telronex.nornetor.data.community.CommunityGroupPartner
import fr.telronex.nornetor.data.rides.MinimalRide
import fr.telronex.nornetor.data.rides.RideCreator
import fr.telronex.nornetor.data.rides.RideSet
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Rules of the explore rides screens: whom a ride list is titled after, and the routes the
 * screens open each other with.
 */
@RunWith(RobolectricTestRunner::class)
class ExploreRideRulesTest {

    private fun ride(partners: List<CommunityGroupPartner> = emptyList(), creator: RideCreator? = null) =
        MinimalRide(geoPointCenter = GeoPoint(45.0, 5.0), creator = creator, partners = partners)

    @Test
    fun partnerRidesAreTitledAfterTheFirstPartnerThatIsNotTheApp() {
        // The partner coded "NORNETOR" is skipped when another partner follows it, and used only
        // when it is the sole partner.
        val app = CommunityGroupPartner(title = "Nornetor", code = "NORNETOR")
        val town = CommunityGroupPartner(title = "Lyon", code = "lyon")
        assertEquals("Lyon", ride(listOf(app, town)).getCreatorName())
        assertEquals("Nornetor", ride(listOf(app)).getCreatorName())
    }

    @Test
    fun ridesWithoutPartnerAreTitledAfterTheirCreator() {
        assertEquals("alice", ride(creator = RideCreator("alice")).getCreatorName())
        // With neither partner nor creator, the name is an empty string.
        assertEquals("", ride().getCreatorName())
    }

    @Test
    fun routesCarryTheirArgumentsInDeclaredOrderWithDefaults() {
        assertEquals("ride_details/42", ExploreRoutes.RideDetails.createRoute(mapOf("rideId" to 42L)))
        // An argument missing from the map is written as the literal "null" segment in its
        // declared position.
        assertEquals("creator_rides/7/null", ExploreRoutes.CreatorRides.createRoute(mapOf("creatorId" to 7L)))
        assertEquals("favorites_full_rides", ExploreRoutes.FavoritesFullRides.createRoute())
    }

    /** A ride set without photos draws its details header (it threw on the missing first photo). */
    @Test
    fun aRideSetWithoutPhotosShowsItsHeader() {
        // The test has no assertion: it passes if composing and idling the header for a ride set
        // with no photos throws nothing.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { RideSetDetailsHeader(NavHostController(activity), RideSet(title = "Loire")) }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
