/*
 * Orders user places with null places first, then by type. Types follow enum declaration order,
 * and a null type comes first. Places of the same type are then ordered by title, with null or
 * empty titles before non-empty ones.
 */
package fr.nornetor.core.userplaces.comparators;

import fr.nornetor.core.userplaces.UserPlace;
import fr.nornetor.core.utils.Strings;

import java.util.Comparator;

public class UserPlaceComparator implements Comparator<UserPlace> {

    @Override
    public int compare(UserPlace left, UserPlace right) {
        if (left != null && right != null) {
            if (left.getType() != right.getType()) {
                if (left.getType() == null || right.getType() == null) {
                    // Reached only when the types differ, so exactly one side is null here.
                    return left.getType() == null ? -1 : 1;
                }
                return left.getType().compareTo(right.getType());
            } else if (!Strings.isNullOrEmpty(left.getTitle()) && !Strings.isNullOrEmpty(right.getTitle())) {
                return left.getTitle().compareTo(right.getTitle());
            } else if (Strings.isNullOrEmpty(left.getTitle()) && Strings.isNullOrEmpty(right.getTitle())) {
                return 0;
            } else {
                // Exactly one title is empty here; for example, left "" and right "Gym" gives -1,
                // placing the untitled place first.
                return Strings.isNullOrEmpty(right.getTitle()) ? 1 : -1;
            }
        } else if (left == null && right == null) {
            return 0;
        } else {
            return right == null ? 1 : -1;
        }
    }
}
