/*
 * Holds RideSetComposition elements and narrows ArrayList's Object-typed lookups to that type.
 * contains, indexOf, lastIndexOf and remove(Object) answer false or -1 for any argument of another
 * type, and otherwise delegate to typed overloads that call ArrayList.
 */
package fr.nornetor.core.rides;

import java.util.ArrayList;

public final class RideSetCompositionList extends ArrayList<RideSetComposition> {
    public boolean contains(RideSetComposition composition) {
        return super.contains(composition);
    }

    @Override
    public final boolean contains(Object obj) {
        // null fails instanceof, so contains(null) is false even when the list holds a null
        // element.
        if (!(obj instanceof RideSetComposition)) {
            return false;
        }
        return contains((RideSetComposition) obj);
    }

    public int getSize() {
        return super.size();
    }

    public int indexOf(RideSetComposition composition) {
        return super.indexOf(composition);
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof RideSetComposition)) {
            return -1;
        }
        return indexOf((RideSetComposition) obj);
    }

    public int lastIndexOf(RideSetComposition composition) {
        return super.lastIndexOf(composition);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof RideSetComposition)) {
            return -1;
        }
        return lastIndexOf((RideSetComposition) obj);
    }

    public boolean remove(RideSetComposition composition) {
        return super.remove(composition);
    }

    /**
     * remove(int) is not overridden, so removing by index still goes straight to ArrayList.
     */
    @Override
    public final boolean remove(Object obj) {
        if (!(obj instanceof RideSetComposition)) {
            return false;
        }
        return remove((RideSetComposition) obj);
    }

    /**
     * getSize has to keep calling super.size(); calling size() there would recurse without end,
     * because size delegates to getSize.
     */
    @Override
    public final int size() {
        return getSize();
    }
}
