package fr.nornetor.core.utils;

import java.util.List;

public abstract class UserPermissionsUtils$$ExternalSyntheticBackport1 {
    /**
     * Returns an unmodifiable list holding only o; null throws NullPointerException.
     */
    public static List singletonList(Object o) {
        return UserPermissionsUtils$$ExternalSyntheticBackport2.unmodifiableListOf(new Object[]{o});
    }
}
