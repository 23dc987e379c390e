/*
 * Eight compass points, each carrying a one- or two-letter abbreviation.
 */
package fr.telronex.nornetor.debugMetrics.utils

enum class CardinalDirection {
    NORTH {
        override val shortName: String get() = "N"
    },
    NORTH_EAST {
        override val shortName: String get() = "NE"
    },
    NORTH_WEST {
        override val shortName: String get() = "NW"
    },
    SOUTH {
        override val shortName: String get() = "S"
    },
    SOUTH_EAST {
        override val shortName: String get() = "SE"
    },
    SOUTH_WEST {
        override val shortName: String get() = "SW"
    },
    WEST {
        override val shortName: String get() = "W"
    },
    EAST {
        override val shortName: String get() = "E"
    },;

    /**
     * Each constant must override this, so a new constant without one fails to compile;
     * declaration order is not clockwise, so ordinal does not step around the compass.
     */
    abstract val shortName: String
}
