/*
 * Final ArrayList of leaderboard ranks that adds typed overloads of contains, indexOf, lastIndexOf
 * and remove, and routes the Object versions through them. Each Object override first rejects
 * anything that is not a CommunityGroupChallengeRank, answering false or -1, then casts and calls
 * the typed overload, which defers to ArrayList. size and getSize likewise forward to the base
 * count.
 */
package fr.nornetor.core.community;

import java.util.ArrayList;

public final class CommunityGroupChallengeRankList extends ArrayList<CommunityGroupChallengeRank> {

	/* (non-Javadoc)
                     * @see java.util.ArrayList#contains(java.lang.Object)
                     */

    public boolean contains(CommunityGroupChallengeRank elem) {
        return super.contains(elem);
    }

    /* (non-Javadoc)
 * @see java.util.Collection#contains(java.lang.Object)
 */
    public final boolean contains(Object elem) {
        // null fails instanceof, so a stored null is never reported as contained.
        if (!(elem instanceof CommunityGroupChallengeRank)) {
            return false;
        }
        else {
            // The cast selects the typed overload rather than this method, so the call does not
            // recurse.
            return this.contains((CommunityGroupChallengeRank) elem);
        }
    }

    /* (non-Javadoc)
                             * @see java.util.ArrayList#size()
                             */

    public int getSize() {
        // Reads the base count directly; size delegates here, so the two always agree.
        return super.size();
    }

    /* (non-Javadoc)
 * @see java.util.Collection#size()
 */
    public final int size() {
        return this.getSize();
    }

    /* (non-Javadoc)
                     * @see java.util.ArrayList#indexOf(java.lang.Object)
                     */

    public int indexOf(CommunityGroupChallengeRank elem) {
        return super.indexOf(elem);
    }

    /* (non-Javadoc)
 * @see java.util.List#indexOf(java.lang.Object)
 */
    public final int indexOf(Object elem) {
        // Non-rank arguments, null included, give -1 without scanning the list.
        if (!(elem instanceof CommunityGroupChallengeRank)) {
            return -1;
        }
        else {
            return this.indexOf((CommunityGroupChallengeRank) elem);
        }
    }

    /* (non-Javadoc)
                         * @see java.util.ArrayList#lastIndexOf(java.lang.Object)
                         */

    public int lastIndexOf(CommunityGroupChallengeRank elem) {
        return super.lastIndexOf(elem);
    }

    /* (non-Javadoc)
 * @see java.util.List#lastIndexOf(java.lang.Object)
 */
    public final int lastIndexOf(Object elem) {
        // Same type check as indexOf, so a stored null is never found.
        if (!(elem instanceof CommunityGroupChallengeRank)) {
            return -1;
        }
        else {
            return this.lastIndexOf((CommunityGroupChallengeRank) elem);
        }
    }

    /* (non-Javadoc)
     * @see java.util.ArrayList#remove(java.lang.Object)
     */

    public boolean remove(CommunityGroupChallengeRank object) {
        return super.remove(object);
    }

    /* (non-Javadoc)
	 * @see java.util.List#remove(java.lang.Object)
	 */
    public final boolean remove(Object object) {
        // Any object other than a rank leaves the list unchanged and returns false.
        if (!(object instanceof CommunityGroupChallengeRank)) {
            return false;
        }
        else {
            return this.remove((CommunityGroupChallengeRank) object);
        }
    }

}
