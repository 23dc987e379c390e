package fr.nornetor.views.map.adapters

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import fr.nornetor.R
import fr.nornetor.core.common.IdList
import fr.nornetor.core.common.Photo
import fr.nornetor.core.common.PhotoList
import fr.nornetor.core.rides.Ride
import fr.nornetor.views.MainActivity_
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Rides on the main map: the rides panel's list shows a ride that has a photo, whose
 * card loads it through Picasso.get(). A phone creates the manifest's content providers, Picasso's
 * among them, when the app starts; Robolectric creates one only when it is first asked for, so the
 * test asks for it as the phone's start does. A recycled card shows the POI count of its new ride.
 */
@RunWith(RobolectricTestRunner::class)
class RideCardViewRecycleAdapterTest {

    @Test
    fun aRideWithAPhotoIsListedWithItsTitle() {
        val controller = Robolectric.buildActivity(MainActivity_::class.java).setup()
        try {
            val activity = controller.get()
            activity.contentResolver.acquireContentProviderClient(activity.packageName + ".com.squareup.picasso")?.close()
            val ride = Ride(id = 3, title = "Along the river", distance = 12000)
            ride.photos = PhotoList().apply { add(Photo().apply { thumbnail = "rides/3/thumb.jpg" }) }
            val adapter = RideCardViewRecycleAdapter(activity, listOf(ride))

            val holder = adapter.onCreateViewHolder(FrameLayout(activity), 0)
            adapter.onBindViewHolder(holder, 0)

            assertEquals("Along the river", holder.view.findViewById<TextView>(R.id.txtRideTitle)!!.text.toString())
        } finally {
            controller.pause().stop().destroy()
        }
    }

    @Test
    fun aRecycledCardShowsThePoiCountOfARideThatHasPois() {
        val controller = Robolectric.buildActivity(MainActivity_::class.java).setup()
        try {
            val activity = controller.get()
            val withoutPois = Ride(id = 4, title = "Old town", distance = 5000)
            val withPois = Ride(id = 5, title = "Lakeside", distance = 8000)
            withPois.pois = IdList().apply { add(1L); add(2L) }
            val adapter = RideCardViewRecycleAdapter(activity, listOf(withoutPois, withPois))

            val holder = adapter.onCreateViewHolder(FrameLayout(activity), 0)
            adapter.onBindViewHolder(holder, 0)
            adapter.onBindViewHolder(holder, 1)

            val poiCount = holder.view.findViewById<TextView>(R.id.txtRidePOI)!!
            assertEquals(View.VISIBLE, poiCount.visibility)
            assertEquals(activity.resources.getQuantityString(R.plurals.poi_number_android, 2, 2), poiCount.text.toString())
        } finally {
            controller.pause().stop().destroy()
        }
    }
}
