/*
 * Turns an item content-type function into an index lookup over a list.
 */
package fr.nornetor.views.itinerary.ui

internal class ItemContentTypeLambda(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? =
        contentType(items[index])
}
