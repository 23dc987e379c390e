/*
 * Holds an icon id and a title for one DisplayablePoiCategory.
 */
package fr.nornetor.views.search.ui

import fr.telronex.nornetor.ui.map.DisplayablePoiCategory

data class SearchPoiCategory(
    val iconId: Int,
    val title: String,
    val displayablePoiCategory: DisplayablePoiCategory,
)
