/*
 * Formats a Double in plain decimal notation with up to fifteen fraction digits and a dot as
 * separator.
 */
package fr.telronex.nornetor.data.common.extensions

import fr.telronex.nornetor.data.common.formats.DecimalFormat

fun Double.toStringWithoutExponent(): String {
    val pattern = "#.###############"
    return DecimalFormat(pattern).format(this).replace(',', '.')
}
