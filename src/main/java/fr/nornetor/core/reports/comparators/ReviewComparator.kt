package fr.nornetor.core.reports.comparators

import fr.nornetor.core.reports.Review

class ReviewComparator : Comparator<Review> {
    override fun compare(
        object1: Review,
        object2: Review
    ): Int {
        // Negated so later created dates sort first; reviews with no created date sort before
        // all others.
        val created1 = object1.created
        val created2 = object2.created
        if (created1 == null) return if (created2 == null) 0 else -1
        if (created2 == null) return 1
        return -created1.compareTo(created2)
    }
}
