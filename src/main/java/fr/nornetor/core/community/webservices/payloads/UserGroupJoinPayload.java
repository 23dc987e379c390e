/*
 * Request body holding only the numeric identifier of the group to join.
 */
package fr.nornetor.core.community.webservices.payloads;

public class UserGroupJoinPayload {

    public long geoGroupId;

}
