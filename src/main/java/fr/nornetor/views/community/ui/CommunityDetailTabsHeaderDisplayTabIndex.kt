/*
 * Holds a file-private factory that builds a new tab index state, starting at 0, on each call.
 */
package fr.nornetor.views.community.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private val tabIndex: () -> MutableState<Int> = { mutableStateOf(value = 0) }
