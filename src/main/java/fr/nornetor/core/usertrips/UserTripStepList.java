/*
 * An ArrayList of UserTripStep whose Object-typed contains, indexOf, lastIndexOf and remove return
 * the not-found result (false or -1) for any argument that is not a UserTripStep, and otherwise
 * delegate to the typed overloads, which call the ArrayList versions.
 */
package fr.nornetor.core.usertrips;

import java.util.ArrayList;

@SuppressWarnings("ALL")
public final class UserTripStepList extends ArrayList<UserTripStep> {
    public boolean contains(UserTripStep step) {
        return super.contains(step);
    }

    /**
     * A null argument fails the instanceof test, so contains(null) is false and indexOf(null) is
     * -1 even if the list holds a null element.
     */
    public final boolean contains(Object step) {
        return step instanceof UserTripStep ? this.contains((UserTripStep)step) : false;
    }

    public int getSize() {
        return super.size();
    }

    public int indexOf(UserTripStep step) {
        return super.indexOf(step);
    }

    public final int indexOf(Object step) {
        return step instanceof UserTripStep ? this.indexOf((UserTripStep)step) : -1;
    }

    public int lastIndexOf(UserTripStep step) {
        return super.lastIndexOf(step);
    }

    public final int lastIndexOf(Object step) {
        return step instanceof UserTripStep ? this.lastIndexOf((UserTripStep)step) : -1;
    }

    public boolean remove(UserTripStep step) {
        return super.remove(step);
    }

    public final boolean remove(Object step) {
        return step instanceof UserTripStep ? this.remove((UserTripStep)step) : false;
    }

    public final int size() {
        return this.getSize();
    }
}
