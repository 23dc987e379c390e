/*
 * Holds a display value and unit as strings, each of which may hold several ';'-separated parts
 * paired by index. For example, value "1;30" with unit "h;min" renders as "1 h 30 min", with a
 * no-break space inside each pair. unit must have at least as many parts as value, or the indexing
 * throws. Equality and hashing use both fields.
 */
package fr.telronex.nornetor.units

class ValueUnit(
    val value: String,
    val unit: String
) {

    override fun toString(): String {
        val values = value.split(";")
        val units = unit.split(";")
        var out = values[0] + "\u00a0" + units[0]
        for (i in 1 until values.size) {
            out += " " + values[i] + "\u00a0" + units[i]
        }
        return out
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ValueUnit) return false

        if (value != other.value) return false
        if (unit != other.unit) return false

        return true
    }

    override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + unit.hashCode()
        return result
    }
}
