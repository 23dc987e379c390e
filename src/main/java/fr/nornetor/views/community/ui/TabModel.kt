/*
 * Describes a tab by its title and an optional drawable icon.
 */
package fr.nornetor.views.community.ui

import androidx.annotation.DrawableRes

internal data class TabModel(
    val title: String,
    @DrawableRes val iconId: Int? = null,
)
