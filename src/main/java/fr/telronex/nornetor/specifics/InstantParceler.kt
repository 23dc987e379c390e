/*
 * Parcels a nullable Instant as its ISO-8601 string, writing null as a null string and parsing the
 * text back on read.
 */
package fr.telronex.nornetor.specifics

import android.os.Parcel
import kotlinx.datetime.Instant
import kotlinx.parcelize.Parceler

object InstantParceler : Parceler<Instant?> {
    override fun create(parcel: Parcel): Instant? = parcel.readString()?.let { Instant.parse(it) }

    override fun Instant?.write(parcel: Parcel, flags: Int) {
        parcel.writeString(this?.toString())
    }
}
