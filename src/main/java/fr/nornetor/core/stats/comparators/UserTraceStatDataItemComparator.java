package fr.nornetor.core.stats.comparators;

import fr.nornetor.core.stats.UserTraceStatDataItem;

import java.util.Comparator;

/**
 * Orders stat items by their date unit, oldest first: year, then month, then day.
 */
public class UserTraceStatDataItemComparator implements Comparator<UserTraceStatDataItem> {

    @Override
    public int compare(UserTraceStatDataItem item1, UserTraceStatDataItem item2) {
        int result = Integer.compare(item1.getYear(), item2.getYear());
        if (result == 0) {
            result = Integer.compare(item1.getMonth(), item2.getMonth());
        }
        if (result == 0) {
            result = Integer.compare(item1.getDay(), item2.getDay());
        }
        return result;
    }
}
