/*
 * Lists three publication states, one of them still awaiting approval.
 */
package fr.nornetor.core.common;

public enum PublicationStatus {
	PUBLISHED,
	UNPUBLISHED,
	WAITING_FOR_APPROVAL
}
