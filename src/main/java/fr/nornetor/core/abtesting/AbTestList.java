/*
 * An ArrayList of AbTest whose Object-typed contains, indexOf, lastIndexOf and remove reject any
 * non-AbTest argument, returning false or -1. An AbTest argument is cast and passed to the
 * AbTest-typed overload, which calls the plain ArrayList method.
 */
package fr.nornetor.core.abtesting;

import java.io.Serializable;
import java.util.ArrayList;

public final class AbTestList extends ArrayList<AbTest> implements Serializable {

    public boolean contains(AbTest element) {
        return super.contains(element);
    }
    /**
     * A null typed as Object fails instanceof, so this returns false even when the list holds a
     * null element.
     */
    public final boolean contains(Object o) {
        if (!(o instanceof AbTest)) {
            return false;
        } else {
            return this.contains((AbTest) o);
        }
    }

    public int getSize() {
        return super.size();
    }
    /**
     * size() and getSize() both end in ArrayList.size(), because getSize calls super, so the pair
     * does not recurse.
     */
    public final int size() {
        return this.getSize();
    }

    public int indexOf(AbTest element) {
        return super.indexOf(element);
    }
    public final int indexOf(Object o) {
        if (!(o instanceof AbTest)) {
            return -1;
        } else {
            return this.indexOf((AbTest) o);
        }
    }

    public int lastIndexOf(AbTest element) {
        return super.lastIndexOf(element);
    }
    public final int lastIndexOf(Object o) {
        if (!(o instanceof AbTest)) {
            return -1;
        } else {
            return this.lastIndexOf((AbTest) o);
        }
    }

    public boolean remove(AbTest element) {
        return super.remove(element);
    }
    public final boolean remove(Object o) {
        if (!(o instanceof AbTest)) {
            return false;
        } else {
            return this.remove((AbTest) o);
        }
    }
}
