/*
 * Holds only the code string of a group invitation.
 */
package fr.nornetor.core.community;

public class UserCommunityGroupInvitation {

    public String code;
}
