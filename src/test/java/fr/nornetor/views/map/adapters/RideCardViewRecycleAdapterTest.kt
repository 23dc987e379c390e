package fr.nornetor.views.map.adapters

import android.widget.FrameLayout
import android.widget.TextView
import fr.nornetor.R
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
 * Job 29 (rides on the main map): the rides panel's list shows a ride that has a photo, whose
 * card loads it through Picasso.get(). A phone creates the manifest's content providers, Picasso's
 * among them, when the app starts; Robolectric creates one only when it is first asked for, so the
 * test asks for it as the phone's start does.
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
}
