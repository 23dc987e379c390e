package fr.nornetor.core.reports.comparators

import fr.nornetor.core.reports.Review

class ReviewComparator : Comparator<Review> {
    override fun compare(
        object1: Review,
        object2: Review
    ): Int {
        // Negated so later created dates sort first; a review with no created date returns -1 as
        // is.
        return -(object1.created?.compareTo(object2.created)
            ?: return -1)
    }
}
