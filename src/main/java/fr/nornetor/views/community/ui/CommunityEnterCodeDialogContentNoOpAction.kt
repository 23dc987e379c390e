/*
 * Stateless callback object; invoking it does nothing and returns Unit.
 */
package fr.nornetor.views.community.ui

private object CommunityEnterCodeDialogContentNoOpAction : () -> Unit {
    override fun invoke() {
        // Do nothing
    }
}
