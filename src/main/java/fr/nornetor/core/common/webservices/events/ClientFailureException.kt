/*
 * Exception whose message joins the action and failure type, for example "save (TYPE : text)",
 * adding the colon part only when a message exists.
 */
package fr.nornetor.core.common.webservices.events

import fr.nornetor.core.common.webservices.ClientFailure
import fr.nornetor.core.utils.Strings

open class ClientFailureException(var action: String, failure: ClientFailure) :
    Exception(action + " (" + failure.type + (if (!Strings.isNullOrEmpty(failure.message)) " : " + failure.message else "") + ")")
