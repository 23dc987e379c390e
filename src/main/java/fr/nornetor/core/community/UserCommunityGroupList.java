/*
 * Typed ArrayList of a user's group memberships with no added behaviour.
 */
package fr.nornetor.core.community;

import java.util.ArrayList;

public class UserCommunityGroupList extends ArrayList<UserCommunityGroup> {

}
