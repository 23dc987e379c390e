/*
 * Makes a view group bounce once: it rises 80 pixels over one second, then sinks back by the same
 * amount.
 */
package fr.nornetor.views.common.bottomsheet

import android.view.ViewGroup

fun ViewGroup.hop(): ViewGroup {

    post {
        this.animate()
            .translationYBy(-80f)
            .setDuration(1000)
            .withEndAction {
                this.animate()
                    .translationYBy(80f)
                    .setDuration(1000)
            }
    }

    // Returns at once, before the posted animation runs, so calls can be chained.
    return this
}
