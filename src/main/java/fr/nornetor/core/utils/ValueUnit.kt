/*
 * Holds a value string and a unit string whose semicolon-separated parts pair up in toString.
 * Equality and hash use both fields.
 */
package fr.nornetor.core.utils

class ValueUnit(val value: String, val unit: String) {

    override fun toString(): String {

        // "1;30" with "h;min" gives "1 h 30 min". The unit string must have at least as many parts
        // as the value string, or indexing fails.
        val values = value.split(";")
        val units = unit.split(";")

        var veryLongDesc = values[0] + "\u00a0" + units[0]

        for (i in 1 until values.size) {
            veryLongDesc += " " + values[i] + "\u00a0" + units[i]
        }
        return veryLongDesc
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ValueUnit) return false

        if (value != other.value) return false
        if (unit != other.unit) return false

        return true
    }


    override fun hashCode() = 31 * value.hashCode() + unit.hashCode()
}
