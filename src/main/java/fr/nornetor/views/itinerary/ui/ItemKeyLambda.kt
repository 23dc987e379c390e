/*
 * Turns an item key function into an index lookup.
 */
package fr.nornetor.views.itinerary.ui

internal class ItemKeyLambda(
    private val key: (Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    override fun invoke(index: Int): Any =
        key(items[index])
}
