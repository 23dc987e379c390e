/*
 * Android view that hosts a Compose message banner. Callers assign messageInfoView first. Each
 * show call then flips refreshState and sets that ComposeView's content to MessageInfoStateView
 * with the message resource, error flag and duration.
 */
package fr.nornetor.views.reports

import android.content.Context
import android.util.AttributeSet

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView

import dagger.hilt.android.AndroidEntryPoint

import fr.nornetor.views.reports.ui.MessageInfoStateView

@AndroidEntryPoint
open class MessageInfoView : Hilt_MessageInfoView {
    
    /**
     * This must be assigned before show runs, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var messageInfoView: ComposeView
    var refreshState by mutableStateOf(true)
    
    constructor(context: Context) : super(context)
    
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    
    fun show(duration: Double, message: Int, isError: Boolean) {
        // Flipping the value, for example from true to false, gives MessageInfoStateView's
        // LaunchedEffect a new key. That makes a dismissed banner appear again.
        refreshState = !refreshState
        messageInfoView.setContent {
            MessageInfoStateView(refreshState, message, isError, duration)
        }
    }
}
