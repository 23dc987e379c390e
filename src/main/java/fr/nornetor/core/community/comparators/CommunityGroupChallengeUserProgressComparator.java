/*
 * Orders user challenge progress entries by their own compareTo, negating the result when the
 * reverse flag is set, so one class gives both directions.
 */
package fr.nornetor.core.community.comparators;

import fr.nornetor.core.community.CommunityGroupChallengeUserProgress;

import java.util.Comparator;

public class CommunityGroupChallengeUserProgressComparator implements Comparator<CommunityGroupChallengeUserProgress> {

	/**
	 * Read on every comparison, so changing it between sorts flips the order for the next sort.
	 */
	public boolean reverse;

	public CommunityGroupChallengeUserProgressComparator(boolean reverse) {
		this.reverse = reverse;
	}

	@Override
	public int compare(CommunityGroupChallengeUserProgress lhs, CommunityGroupChallengeUserProgress rhs) {
		if (reverse) {
			return -lhs.compareTo(rhs);
		} else { 
			return lhs.compareTo(rhs);
		}
	}
}
