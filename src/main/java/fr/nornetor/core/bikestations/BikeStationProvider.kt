package fr.nornetor.core.bikestations

import com.raizlabs.android.dbflow.structure.BaseModel

/**
 * Data class representing a VLS system provider
 */
data class BikeStationProvider(
        /**
         * Provider identifier
         */
        var id: Long = 0,

        /**
         * Agglomeration geozone identifier
         */
        var geoAgglo: Int = 0,

        /**
         * Provider name
         */
        var name: String? = null,

        /**
         * Provider logo
         */
        var logo: String? = null,

        /**
         * Provider system id in BSS center
         */
        var bssName: String? = null
) : BaseModel()
