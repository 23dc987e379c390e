/*
 * Typed ArrayList of community groups with no added behaviour.
 */
package fr.nornetor.core.community;

import java.util.ArrayList;

public class CommunityGroupList extends ArrayList<CommunityGroup> {

}
