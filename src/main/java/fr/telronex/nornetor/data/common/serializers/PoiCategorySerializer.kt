/*
 * Normalizes a POI category before the generated category serializer reads it, taking the numeric
 * id and swapping it for the matching enum name.
 */
package fr.telronex.nornetor.data.common.serializers

import fr.telronex.nornetor.data.pois.PoiCategory
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonTransformingSerializer

object PoiCategorySerializer : JsonTransformingSerializer<PoiCategory>(PoiCategory.serializer()) {
    // Accepts either a bare id or a list whose first item is the id
    override fun transformDeserialize(element: JsonElement): JsonElement {
        // Quotes and brackets are stripped, so 3, "3" and [3,7] all yield id 3. Non-numeric text
        // makes toInt throw NumberFormatException.
        val listId = element.toString().trim('\"', '"', '[', ']').split(",").map { it.toInt() }.toMutableList()
        PoiCategory.values().forEach {
            if (it.id == listId[0]) {
                return JsonPrimitive(it.name)
            }
        }
        return JsonPrimitive(PoiCategory.UNKNOWN.code)
    }
}
