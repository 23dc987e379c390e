/*
 * Request body holding a single boolean, automatic_challenge, sent when updating a user group.
 */
package fr.nornetor.core.community.webservices.payloads;

public class UserGroupUpdatePayload {

    public boolean automatic_challenge;

}
