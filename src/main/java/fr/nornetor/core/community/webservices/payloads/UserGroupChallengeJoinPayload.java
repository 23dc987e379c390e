/*
 * Request body holding only the numeric identifier of the group challenge to join.
 */
package fr.nornetor.core.community.webservices.payloads;

public class UserGroupChallengeJoinPayload {

    public long geoGroupChallengeId;

}
