package fr.nornetor.views.common

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId

/** Tags a composable for UI tests, exposed as a resource id so view-based test tools find it too. */
fun Modifier.testTagNornetor(tag: String): Modifier =
    semantics { testTagsAsResourceId = true }.testTag(tag)
