/*
 * A function that ignores its item and always returns null.
 */
package fr.nornetor.views.itinerary.ui

internal object NullContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? =
        null
}
