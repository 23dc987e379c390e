/*
 * Wraps java.text.DecimalFormat and builds a new formatter from the pattern on every call.
 */
package fr.telronex.nornetor.data.common.formats

class DecimalFormat(val pattern: String) {
    fun format(d: Double): String {
        val formatter = java.text.DecimalFormat(pattern)
        return formatter.format(d)
    }
}
