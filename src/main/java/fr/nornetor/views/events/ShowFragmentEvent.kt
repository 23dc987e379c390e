/*
 * Mutable event describing a fragment to show, with back stack, replace and animation flags plus
 * the fragment and its class name.
 */
package fr.nornetor.views.events

import androidx.fragment.app.Fragment

class ShowFragmentEvent {

    interface ShowFragmentListener {
    }

    /**
     * Defaults: added to the back stack, not replacing, no bottom animation.
     */
    var addToBackStack: Boolean? = true
    var replace: Boolean? = false
    var hasBottomAnimation: Boolean? = false
    var fragment: Fragment? = null
    var fragmentName: String? = null

    // The listener is not kept: reads always give null and writes are ignored.
    var listener: ShowFragmentListener?
        get() = null
        set(value) {}

    /**
     * Leaves fragment and fragmentName null.
     */
    constructor() {}

    constructor(fragment: Fragment) : this(fragment, null)

    constructor(fragment: Fragment, listener: ShowFragmentListener?) {
        this.fragment = fragment
        // Stores the runtime class's full name, so subclasses report their own name.
        this.fragmentName = fragment.javaClass.name
    }
}
