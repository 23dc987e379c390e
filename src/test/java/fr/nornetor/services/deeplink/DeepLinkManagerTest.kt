/*
 * Checks how the app's DeepLinkManager turns incoming links into screens. Each link is wrapped in
 * a VIEW intent and passed to getDeepLinkData with no listener. A recognised link gives a
 * DeepLinkData that holds either a fragment or a single stack item with a sliding mode, an address
 * or waypoints. An unrecognised link gives null. Firebase dynamic links instead return null at
 * once and answer through a DeepLinkListener once the main looper runs. Itinerary and geocoding
 * requests go to a StandInBackend rule.
 */
package fr.nornetor.services.deeplink

import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer
import com.google.firebase.dynamiclinks.internal.DynamicLinkData
import fr.nornetor.App
import fr.nornetor.DaggerApp_HiltComponents_SingletonC
import fr.nornetor.core.engine.Waypoint
import fr.nornetor.core.itinerary.Itinerary
import fr.nornetor.core.itinerary.ItineraryRequest
import fr.nornetor.core.itinerary.clients.ItineraryListCallback
import fr.nornetor.core.itinerary.clients.ItineraryClient
import fr.nornetor.core.itinerary.webservices.NornetorApiUrlBuilder
import fr.nornetor.views.acounts.MyAccountAuthenticationFragment_
import fr.nornetor.views.community.ComposeCommunityFragment
import fr.nornetor.views.favorites.FavoritesFragment_
import fr.nornetor.views.map.SlidingMode
import fr.nornetor.views.profile.ComposeProfileFragment
import fr.nornetor.views.record.ComposeRecordFragment
import fr.nornetor.views.reports.ReportCreationFragment
import fr.nornetor.views.settings.SettingsMainFragment_
import fr.telronex.nornetor.StandInBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Deep links: links of each form go through the app's own DeepLinkManager (taken from its
 * Hilt graph) the way MainActivity hands it an incoming intent. No location is known, so a single
 * destination shows as an address.
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinkManagerTest {

    /**
     * The get: target puts the annotation on the property getter, where JUnit looks for rules.
     */
    @get:Rule
    val standIn = StandInBackend()

    /** The itinerary service's host, set through the app's own builder. */
    @Before
    fun pointItinerariesAtBackend() {
        NornetorApiUrlBuilder(standIn.server.baseUrl())
    }

    /**
     * The cast to the generated component implementation exposes its provider fields, which the
     * test reads directly.
     */
    private val graph = (RuntimeEnvironment.getApplication() as App).generatedComponent()
            as DaggerApp_HiltComponents_SingletonC.SingletonCImpl
    private val manager = graph.provideDeepLinkManagerProvider.get() as DeepLinkManager

    /**
     * A null listener asks for a synchronous answer; null means the link was not recognised.
     */
    private fun open(link: String): DeepLinkData? =
        manager.getDeepLinkData(Intent(Intent.ACTION_VIEW, Uri.parse(link)), null)

    /**
     * single() fails unless there is exactly one stack item, and the mode must be
     * ITINERARY_FLYOVER before the request's waypoints are returned.
     */
    private fun waypoints(link: String): List<Waypoint> {
        val item = open(link)!!.stackItems.single()
        assertEquals(SlidingMode.ITINERARY_FLYOVER, item.slidingMode)
        return item.requestBuilder.waypoints
    }

    /**
     * The link is passed as each assertion's message so a failure names it; coordinates match
     * within 1e-9, and a null title skips the title check.
     */
    private fun assertAddress(link: String, latitude: Double, longitude: Double, title: String?) {
        val item = open(link)!!.stackItems.single()
        assertEquals(link, SlidingMode.ADDRESS, item.slidingMode)
        assertEquals(link, latitude, item.address.latitude, 1e-9)
        assertEquals(link, longitude, item.address.longitude, 1e-9)
        if (title != null) assertEquals(link, title, item.address.getTitle(RuntimeEnvironment.getApplication()))
    }

    @Test
    fun computedRouteLinkOpensTheRouteLoadedFromTheItineraryService() {
        val client = graph.provideItineraryClientProvider.get() as ItineraryClient
        val done = CountDownLatch(1)
        var computed: List<Itinerary> = emptyList()
        client.loadItineraries(ItineraryRequest.Builder().waypoints(Waypoint("A", 45.75, 4.85), Waypoint("B", 45.76, 4.86)).build(),
            object : ItineraryListCallback {
                override fun success(result: List<Itinerary>) {
                    computed = result
                    done.countDown()
                }

                // Failure also releases the latch, so a failed load leaves computed empty and
                // first() throws instead of the test hanging.
                override fun failure() = done.countDown()
            })
        assertTrue(done.await(30, TimeUnit.SECONDS))
        val id = computed.first().id

        // The manager waits for the details itself; MainActivity calls it off the main thread.
        var data: DeepLinkData? = null
        // If the thread has not finished within the join timeout, data stays null and the `!!`
        // below fails.
        val thread = Thread { data = open("https://nornetor.fr/computed-route/$id") }
        thread.start()
        thread.join(20_000)

        val item = data!!.stackItems.single()
        assertEquals(SlidingMode.ITINERARY, item.slidingMode)
        assertEquals(id, item.selectedItinerary.id)
        // Two waypoints, matching A and B of the request that computed the route.
        assertEquals(2, item.requestBuilder.waypoints.size)
    }

    @Test
    fun webPathsOpenTheirScreensAndSignedOutUsersSignInFirst() {
        assertTrue(open("https://nornetor.fr/user/preferences")!!.fragment is SettingsMainFragment_)
        assertTrue(open("https://nornetor.fr/user/places")!!.fragment is FavoritesFragment_)
        assertTrue(open("https://nornetor.fr/reports/add")!!.fragment is ReportCreationFragment)
        assertTrue(open("https://nornetor.fr/communities")!!.fragment is ComposeCommunityFragment)
        assertEquals(SlidingMode.ITINERARY_LOOP_GENERATION, open("https://nornetor.fr/loop")!!.stackItems.single().slidingMode)
        assertEquals(SlidingMode.RIDESET_HOME, open("https://nornetor.fr/saved-trip")!!.stackItems.single().slidingMode)
        // Paths that need an account: the longer invite path is not taken for "/communities".
        for (path in listOf("/user/stats/12", "/user/stats", "/rides/42", "/communities/invites/ABC")) {
            // Each signed-out path must give the authentication screen instead of its own.
            assertTrue(path, open("https://nornetor.fr$path")!!.fragment is MyAccountAuthenticationFragment_)
        }
    }

    @Test
    fun routeLinksReadLongitudeFirstAndItinerariesLinksLatitudeFirst() {
        // Route links give longitude first: from=4.85,45.75 becomes latitude 45.75 and longitude
        // 4.85. Steps are separated by `|`, the order is from, steps, to, and `+` in the title
        // decodes to a space.
        val route = waypoints("https://nornetor.fr/route?from=4.85,45.75,Gare+de+Lyon&steps=4.86,45.76|4.87,45.77&to=4.88,45.78")
        assertEquals(listOf(45.75, 45.76, 45.77, 45.78), route.map { it.latitude })
        assertEquals(listOf(4.85, 4.86, 4.87, 4.88), route.map { it.longitude })
        assertEquals("Gare de Lyon", route[0].title)

        // fr.nornetor:// is the same link on the https form.
        val itineraries = waypoints("fr.nornetor://itineraries?45.75,4.85,Home&45.76,4.86")
        assertEquals(listOf(45.75, 45.76), itineraries.map { it.latitude })
        assertEquals(listOf(4.85, 4.86), itineraries.map { it.longitude })
        assertEquals("Home", itineraries[0].title)

        assertAddress("https://nornetor.fr/address?location=45.75,4.85,Bellecour", 45.75, 4.85, "Bellecour")
        // A single point with no known location opens as an address rather than a flyover; no
        // title is checked.
        assertAddress("https://nornetor.fr/itineraries?45.75,4.85", 45.75, 4.85, null)
    }

    @Test
    fun customSchemesAndMapLinks() {
        // The custom schemes use `:` with no `//`, followed by the same lat,lon list.
        assertEquals(listOf(45.75, 45.76), waypoints("nornetor.itineraries:45.75,4.85&45.76,4.86").map { it.latitude })
        // Here the expected title is lowercase "bellecour", unlike the https address form.
        assertAddress("nornetor.address:45.75,4.85,Bellecour", 45.75, 4.85, "bellecour")
        assertAddress("google.navigation:q=45.75,4.85", 45.75, 4.85, null)
        assertAddress("geo:45.75,4.85(Place Bellecour)", 45.75, 4.85, null)
        // The 0,0 before the query is ignored; the coordinates are read from q.
        assertAddress("osmand.geo:0,0?q=45.75,4.85", 45.75, 4.85, null)
        // A place name is geocoded by the data server (the stand-in answers a point for any text).
        val named = open("geo:0,0?q=Place%20Bellecour")!!.stackItems.single()
        assertEquals(SlidingMode.ADDRESS, named.slidingMode)
        // Only containment is checked, since the geocoded title can hold more than the query.
        assertTrue(named.address.getTitle(RuntimeEnvironment.getApplication()).contains("Bellecour"))

        // The savepermission link opens the record screen with the permission dialog flag set; the
        // plain record link leaves it unset.
        assertEquals(true, (open("nornetor.record.savepermission:SAVEPERMISSION")!!.fragment as ComposeRecordFragment).showPermissionSaveUserTracesDialog)
        assertEquals(false, (open("nornetor.record:RECORD")!!.fragment as ComposeRecordFragment).showPermissionSaveUserTracesDialog)
        assertEquals(SlidingMode.NONE, open("nornetor.home:HOME")!!.stackItems.single().slidingMode)
        assertTrue(open("nornetor.traces:TRACES")!!.fragment is ComposeProfileFragment)
    }

    /** A link.nornetor. link as Firebase hands it over: the target link rides in the intent. */
    private fun openDynamic(target: String, received: MutableList<DeepLinkData>) {
        // The intent's data is only the short link; the target link travels as a serialized
        // DynamicLinkData extra under the Firebase key.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://link.nornetor.fr/ride"))
        SafeParcelableSerializer.serializeToIntentExtra(DynamicLinkData(null, target, 0, 0L, null, null),
            intent, "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA")
        // The synchronous result is null; idling the main looper lets the listener run before the
        // caller checks received.
        assertNull(manager.getDeepLinkData(intent, DeepLinkListener { received.add(it) }))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun dynamicLinksAnswerThroughTheListenerAndUnknownTargetsGiveNothing() {
        // One list serves both calls, so single() after the second call also proves the unknown
        // target added nothing.
        val received = mutableListOf<DeepLinkData>()
        openDynamic("https://nornetor.fr/unknown", received)
        assertTrue(received.isEmpty())
        openDynamic("https://nornetor.fr/user/places", received)
        assertTrue(received.single().fragment is FavoritesFragment_)
    }

    @Test
    fun unreadableOrUnknownLinksGiveNothing() {
        assertNull(open("https://nornetor.fr/unknown"))
        // Non-numeric coordinates make the route link unreadable.
        assertNull(open("https://nornetor.fr/route?from=abc&to=def"))
        assertNull(open("nornetor.address:nowhere"))
        assertNull(open("geo:somewhere"))
        assertNull(open("mailto:someone@example.org"))
        // The same home link that opens through a VIEW intent gives null with ACTION_SEND.
        assertNull(manager.getDeepLinkData(Intent(Intent.ACTION_SEND, Uri.parse("nornetor.home:HOME")), null))
    }
}
