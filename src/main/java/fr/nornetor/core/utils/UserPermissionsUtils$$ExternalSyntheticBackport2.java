package fr.nornetor.core.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public abstract class UserPermissionsUtils$$ExternalSyntheticBackport2 {
    /**
     * Copies the array into an unmodifiable list. Any null element throws NullPointerException
     * before a list is returned.
     */
    public static List unmodifiableListOf(Object[] objects) {
        ArrayList list = new ArrayList(objects.length);
        for (Object object : objects) {
            Objects.requireNonNull(object);
            list.add(object);
        }
        return Collections.unmodifiableList(list);
    }
}
