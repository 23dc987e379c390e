/*
 * Click callback that does nothing, usable wherever () -> Unit is required.
 */
package fr.nornetor.views.community.ui

object CurrentMonthlyEmptyClick : () -> Unit {
    override operator fun invoke() {}
}
