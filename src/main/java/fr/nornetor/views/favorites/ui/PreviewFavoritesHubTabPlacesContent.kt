/*
 * Holds no-argument lambdas that do nothing, passed as the add, edit and refresh callbacks of the
 * sample place cards.
 */
package fr.nornetor.views.favorites.ui

internal val PreviewHomeCardClick = { }
internal val PreviewWorkCardClick = { }
internal val PreviewHomePlaceEdit = { }
internal val PreviewHomePlaceDelete = { }
internal val PreviewWorkPlaceEdit = { }
internal val PreviewWorkPlaceDelete = { }
internal val PreviewOtherPlaceEdit = { }
internal val PreviewOtherPlaceDelete = { }
