/*
 * Typed ArrayList of challenges with no behaviour of its own.
 */
package fr.nornetor.core.community;

import java.util.ArrayList;

public class CommunityGroupChallengeList extends ArrayList<CommunityGroupChallenge> {

}
