/*
 * Pops the current fragment through the main activity. A null activity makes this a no-op.
 */
package fr.nornetor.views.record.ui

import fr.nornetor.views.MainActivity
import fr.nornetor.views.events.PopFragmentEvent

internal suspend fun popRecordFragment(activity: MainActivity?) {
    activity?.popFragment(
        PopFragmentEvent()
    )
}
