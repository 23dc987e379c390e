/*
 * Orders challenges by delegating each comparison to the challenges' own compareTo, for use where
 * a Comparator object is needed.
 */
package fr.nornetor.core.community.comparators;

import fr.nornetor.core.community.CommunityGroupChallenge;

import java.util.Comparator;

public class CommunityGroupChallengeComparator implements Comparator<CommunityGroupChallenge> {

	@Override
	public int compare(CommunityGroupChallenge lhs, CommunityGroupChallenge rhs) {
		return lhs.compareTo(rhs);
	}

}
