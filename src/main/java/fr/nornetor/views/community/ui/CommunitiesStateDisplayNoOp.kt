/*
 * Provides a do-nothing object that can be passed wherever a () -> Unit callback is required.
 */
package fr.nornetor.views.community.ui

private object CommunitiesStateDisplayNoOp : () -> Unit {
        override fun invoke() {
        }
    }
