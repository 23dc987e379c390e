/*
 * Holds RideStep elements and narrows ArrayList's Object-typed lookups to that type. Arguments of
 * any other type give false or -1, while RideStep arguments reach ArrayList through typed
 * overloads.
 */
package fr.nornetor.core.rides;

import java.util.ArrayList;

public final class RideStepList extends ArrayList<RideStep> {
    public boolean contains(RideStep step) {
        return super.contains(step);
    }

    @Override
    public final boolean contains(Object obj) {
        if (!(obj instanceof RideStep)) {
            return false;
        }
        return contains((RideStep) obj);
    }

    /**
     * This must read super.size() directly, because size() below calls back into getSize.
     */
    public int getSize() {
        return super.size();
    }

    public int indexOf(RideStep step) {
        return super.indexOf(step);
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof RideStep)) {
            return -1;
        }
        return indexOf((RideStep) obj);
    }

    public int lastIndexOf(RideStep step) {
        return super.lastIndexOf(step);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof RideStep)) {
            return -1;
        }
        return lastIndexOf((RideStep) obj);
    }

    public boolean remove(RideStep step) {
        return super.remove(step);
    }

    /**
     * A null argument fails instanceof, so remove(null) returns false and leaves any null element
     * in place.
     */
    @Override
    public final boolean remove(Object obj) {
        if (!(obj instanceof RideStep)) {
            return false;
        }
        return remove((RideStep) obj);
    }

    @Override
    public final int size() {
        return getSize();
    }
}
