package fr.nornetor.core.utils;

import java.util.List;

public abstract class UserPermissionsUtils$$ExternalSyntheticBackport0 {
    /**
     * Returns an unmodifiable one-element list; a null element throws NullPointerException.
     */
    public static List singletonList(Object o) {
        return UserPermissionsUtils$$ExternalSyntheticBackport2.unmodifiableListOf(new Object[]{o});
    }
}
