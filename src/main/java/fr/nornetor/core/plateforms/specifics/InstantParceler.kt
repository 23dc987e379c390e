/*
 * Stores a kotlinx Instant in a Parcel as its ISO-8601 string; a null instant is written as null
 * and is read back as null.
 */
package fr.nornetor.core.plateforms.specifics

import android.os.Parcel

import kotlinx.datetime.Instant

object InstantParceler {
    fun create(parcel: Parcel): Instant? {
        return parcel.readString()?.let { Instant.parse(it) }
    }

    fun write(instant: Instant?, parcel: Parcel, flags: Int) {
        parcel.writeString(instant?.toString())
    }
}
