/*
 * Persistable record holding only the id of a user's bike station.
 */
package fr.nornetor.core.bikestations

import com.raizlabs.android.dbflow.structure.BaseModel

data class UserBikeStation(var idBikeStation: Long = 0L) : BaseModel()
